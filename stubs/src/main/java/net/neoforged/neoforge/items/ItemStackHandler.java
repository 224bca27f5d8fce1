// Stand-in for NeoForge's ItemStackHandler (an item handler backed by an array of stacks).
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import java.util.Arrays;

public class ItemStackHandler implements IItemHandler {
    private final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        this.stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        // Slot indices are not checked here or in the other slot methods, so a bad slot gives
        // ArrayIndexOutOfBoundsException, where NeoForge's handler throws its own RuntimeException
        // naming the valid range.
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    @Override
    public int getSlots() { return stacks.length; }
    @Override
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks[slot];
        if (stack.isEmpty() || !isItemValid(slot, stack) || !existing.isEmpty() && !ItemStack.isSameItemSameComponents(stack, existing)) {
            return stack;
        }
        int moved = Math.min(stack.getCount(), Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - existing.getCount());
        if (moved <= 0) {
            return stack;
        }
        if (!simulate) {
            setStackInSlot(slot, stack.copyWithCount(existing.getCount() + moved));
        }
        return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks[slot];
        int taken = Math.min(amount, existing.getCount());
        if (taken <= 0) {
            return ItemStack.EMPTY;
        }
        if (!simulate) {
            setStackInSlot(slot, taken == existing.getCount() ? ItemStack.EMPTY : existing.copyWithCount(existing.getCount() - taken));
        }
        return existing.copyWithCount(taken);
    }

    public int getSlotLimit(int slot) { return 99; }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    public void serialize(ValueOutput output) {
        for (int i = 0; i < stacks.length; i++) {
            if (!stacks[i].isEmpty()) {
                output.store("Slot" + i, ItemStack.CODEC, stacks[i]);
            }
        }
    }

    /**
     * No onLoad hook runs after reading, unlike NeoForge.
     */
    public void deserialize(ValueInput input) {
        for (int i = 0; i < stacks.length; i++) {
            stacks[i] = input.read("Slot" + i, ItemStack.CODEC).orElse(ItemStack.EMPTY);
        }
    }

    protected void onContentsChanged(int slot) {
    }
}
