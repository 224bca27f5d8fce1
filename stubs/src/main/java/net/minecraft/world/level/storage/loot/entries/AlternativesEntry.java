// Stand-in for Minecraft's AlternativesEntry (the first child that applies is used).
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.storage.loot.LootContext;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public class AlternativesEntry extends CompositeEntryBase {
    public static final MapCodec<AlternativesEntry> CODEC = MapCodec.of(
            o -> new AlternativesEntry(readChildren(o)), CompositeEntryBase::writeChildren);

    public AlternativesEntry(List<LootPoolEntryContainer> children) {
        super(children, Optional.empty());
    }

    @Override
    protected boolean compose(List<LootPoolEntryContainer> children, LootContext context, Consumer<LootPoolEntry> output) {
        for (LootPoolEntryContainer child : children) {
            if (child.expand(context, output)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MapCodec<AlternativesEntry> codec() {
        return CODEC;
    }
}
