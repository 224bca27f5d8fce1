// Stand-in for Minecraft's EmptyLootItem entry (a weighted choice that drops nothing).
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

import java.util.Optional;
import java.util.function.Consumer;

public class EmptyLootItem extends LootPoolSingletonContainer {
    public static final MapCodec<EmptyLootItem> CODEC = MapCodec.of(
            o -> new EmptyLootItem(readWeight(o), readQuality(o)),
            LootPoolSingletonContainer::writeCommon);

    public EmptyLootItem(int weight, int quality) {
        super(weight, quality, java.util.List.of(), Optional.empty());
    }

    @Override
    protected void createItemStack(Consumer<ItemStack> output, LootContext context) {
    }

    @Override
    public MapCodec<EmptyLootItem> codec() {
        return CODEC;
    }
}
