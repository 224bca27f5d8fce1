// Stand-in for Minecraft's CompositeEntryBase (an entry made of child entries).
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public abstract class CompositeEntryBase extends LootPoolEntryContainer {
    protected final List<LootPoolEntryContainer> children;

    protected CompositeEntryBase(List<LootPoolEntryContainer> children, Optional<Holder<LootItemFunction>> modifier) {
        super(modifier);
        this.children = children;
    }

    @Override
    protected boolean expandEntries(LootContext context, Consumer<LootPoolEntry> output) {
        return compose(children, context, output);
    }

    protected abstract boolean compose(List<LootPoolEntryContainer> children, LootContext context, Consumer<LootPoolEntry> output);

    static List<LootPoolEntryContainer> readChildren(JsonObject o) {
        return LootPoolEntries.CODEC.listOf().optionalFieldOf("children", List.of()).decode(o);
    }

    static void writeChildren(CompositeEntryBase e, JsonObject o) {
        LootPoolEntries.CODEC.listOf().optionalFieldOf("children", List.of()).encode(e.children, o);
    }
}
