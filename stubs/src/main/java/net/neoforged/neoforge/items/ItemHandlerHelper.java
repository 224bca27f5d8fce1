// Stand-in for NeoForge's ItemHandlerHelper (giving items to players).
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        ItemStack rest = stack.copy();
        // No pickup sound plays here, unlike NeoForge.
        player.getInventory().add(rest);
        if (!rest.isEmpty()) {
            player.drop(rest, false);
        }
    }
}
