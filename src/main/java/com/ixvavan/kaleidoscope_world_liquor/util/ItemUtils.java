/*
 * Hands item stacks to a player and reports what a consumed stack leaves behind. The fit check and
 * the give method both use one placement routine, which either simulates or really fills the
 * inventory. That routine tops up matching partial stacks first, then the selected hotbar slot if
 * it is empty, then other empty slots, and returns the count left unplaced. Giving drops that
 * remainder at the player.
 */
package com.ixvavan.kaleidoscope_world_liquor.util;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** 物品工具 */
public final class ItemUtils {
    private ItemUtils() {}

    /** 获取消耗物品后的容器物品（桶→空桶、药水→玻璃瓶、蜂蜜→玻璃瓶） */
    public static Item getContainerItem(ItemStack stack) {
        if (stack.isEmpty()) return Items.AIR;
        // The crafting remainder wins; the potion and honey fallback is used only when it is
        // empty.
        ItemStack remaining = stack.getItem().getCraftingRemainingItem(stack);
        if (!remaining.isEmpty()) {
            return remaining.getItem();
        }
        if (stack.is(Items.POTION) || stack.is(Items.HONEY_BOTTLE)) {
            return Items.GLASS_BOTTLE;
        }
        return Items.AIR;
    }

    /** 手动检查背包空间能否放下整个物品堆 */
    public static boolean fitsInInventory(Player player, ItemStack stack) {
        Inventory inv = player.getInventory();
        // Simulation changes no slots, so a result of zero left means the whole stack fits.
        return moveToInventory(inv, stack, true) <= 0;
    }

    /** 安全给予物品，放不下时掉落地上 */
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        Inventory inv = player.getInventory();
        int remaining = moveToInventory(inv, stack, false);
        if (remaining > 0) {
            // Only the unplaced part is dropped, with the stack's item and components.
            player.drop(stack.copyWithCount(remaining), false);
        }
    }

    private static int moveToInventory(Inventory inv, ItemStack stack, boolean simulate) {
        int count = stack.getCount();
        int maxStack = stack.getMaxStackSize();

        // 1. 合并已有物品堆
        for (int i = 0; i < Inventory.INVENTORY_SIZE && count > 0; i++) {
            ItemStack slot = inv.getItem(i);
            if (slot.isEmpty()) continue;
            if (!ItemStack.isSameItemSameComponents(slot, stack)) continue;
            if (slot.getCount() >= slot.getMaxStackSize()) continue;

            // For example, a slot holding 10 of a 16-stack item takes at most 6.
            int toAdd = Math.min(count, slot.getMaxStackSize() - slot.getCount());
            if (toAdd > 0) {
                if (!simulate) slot.grow(toAdd);
                count -= toAdd;
            }
        }

        // 2. 放入当前快捷栏空格
        if (count > 0 && inv.getItem(inv.getSelectedSlot()).isEmpty()) {
            int toPlace = Math.min(count, maxStack);
            if (!simulate) {
                inv.setItem(inv.getSelectedSlot(), stack.copyWithCount(toPlace));
            }
            count -= toPlace;
        }

        // 3. 放入主背包空格
        for (int i = 0; i < Inventory.INVENTORY_SIZE && count > 0; i++) {
            // The selected slot was already handled in step 2.
            if (i == inv.getSelectedSlot()) continue;
            if (inv.getItem(i).isEmpty()) {
                int toPlace = Math.min(count, maxStack);
                if (!simulate) {
                    inv.setItem(i, stack.copyWithCount(toPlace));
                }
                count -= toPlace;
            }
        }

        return count;
    }
}
