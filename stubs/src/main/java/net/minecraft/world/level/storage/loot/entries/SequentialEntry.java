// Stand-in for Minecraft's SequentialEntry (children are offered until one does not apply).
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.storage.loot.LootContext;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public class SequentialEntry extends CompositeEntryBase {
    public static final MapCodec<SequentialEntry> CODEC = MapCodec.of(
            o -> new SequentialEntry(readChildren(o)), CompositeEntryBase::writeChildren);

    public SequentialEntry(List<LootPoolEntryContainer> children) {
        super(children, Optional.empty());
    }

    @Override
    protected boolean compose(List<LootPoolEntryContainer> children, LootContext context, Consumer<LootPoolEntry> output) {
        for (LootPoolEntryContainer child : children) {
            if (!child.expand(context, output)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public MapCodec<SequentialEntry> codec() {
        return CODEC;
    }
}
