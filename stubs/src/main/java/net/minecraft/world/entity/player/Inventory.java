// Stand-in for Minecraft's player Inventory (36 main slots, the offhand at 40).
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

import java.util.Arrays;

public class Inventory {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;
    private final ItemStack[] items = new ItemStack[41];
    /**
     * This stays 0 because the stub has no setter, so the main hand is always slot 0, while in
     * Minecraft the selected hotbar slot changes.
     */
    private int selected;

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    public int getSelectedSlot() { return selected; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    public boolean add(ItemStack stack) {
        int before = stack.getCount();
        for (int i = 0; i < INVENTORY_SIZE; i++) {
            if (ItemStack.isSameItemSameComponents(items[i], stack)) {
                int moved = Math.min(stack.getCount(), items[i].getMaxStackSize() - items[i].getCount());
                items[i].grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
            if (items[i].isEmpty()) {
                items[i] = stack.split(stack.getMaxStackSize());
            }
        }
        return stack.getCount() < before;
    }
}
