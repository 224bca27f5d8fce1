// Stand-in for NeoForge's ItemHandlerHelper (inserting into handlers, giving items to players).
package net.neoforged.neoforge.items;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {
    }

    public static ItemStack insertItem(IItemHandler dest, ItemStack stack, boolean simulate) {
        if (dest == null || stack.isEmpty()) {
            return stack;
        }
        for (int i = 0; i < dest.getSlots(); i++) {
            stack = dest.insertItem(i, stack, simulate);
            if (stack.isEmpty()) {
                return ItemStack.EMPTY;
            }
        }
        return stack;
    }

    public static ItemStack insertItemStacked(IItemHandler dest, ItemStack stack, boolean simulate) {
        if (dest == null || stack.isEmpty()) {
            return stack;
        }
        for (int i = 0; i < dest.getSlots() && !stack.isEmpty(); i++) {
            if (ItemStack.isSameItemSameComponents(dest.getStackInSlot(i), stack)) {
                stack = dest.insertItem(i, stack, simulate);
            }
        }
        for (int i = 0; i < dest.getSlots() && !stack.isEmpty(); i++) {
            if (dest.getStackInSlot(i).isEmpty()) {
                stack = dest.insertItem(i, stack, simulate);
            }
        }
        return stack;
    }

    /** Puts the stack into the player's inventory; whatever does not fit is dropped at the player. */
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        if (stack.isEmpty()) {
            return;
        }
        ItemStack remainder = stack.copy();
        if (player.getInventory().add(remainder)) {
            RandomSource random = player.getRandom();
            player.level().playSound(null, player.getX(), player.getY() + 0.5, player.getZ(), SoundEvents.ITEM_PICKUP,
                    SoundSource.PLAYERS, 0.2F, ((random.nextFloat() - random.nextFloat()) * 0.7F + 1.0F) * 2.0F);
        }
        if (!remainder.isEmpty()) {
            player.drop(remainder, false);
        }
    }
}
