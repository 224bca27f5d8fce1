// Stand-in for Minecraft's LootPoolEntry (one weighted choice a pool roll can pick).
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

import java.util.function.Consumer;

public interface LootPoolEntry {
    int getWeight(float luck);

    void createItemStack(Consumer<ItemStack> output, LootContext context);
}
