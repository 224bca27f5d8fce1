// Stand-in for Minecraft's EntryGroup (every child is offered).
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.storage.loot.LootContext;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public class EntryGroup extends CompositeEntryBase {
    public static final MapCodec<EntryGroup> CODEC = MapCodec.of(
            o -> new EntryGroup(readChildren(o)), CompositeEntryBase::writeChildren);

    public EntryGroup(List<LootPoolEntryContainer> children) {
        super(children, Optional.empty());
    }

    @Override
    protected boolean compose(List<LootPoolEntryContainer> children, LootContext context, Consumer<LootPoolEntry> output) {
        for (LootPoolEntryContainer child : children) {
            child.expand(context, output);
        }
        return true;
    }

    @Override
    public MapCodec<EntryGroup> codec() {
        return CODEC;
    }
}
