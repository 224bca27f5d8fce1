// Stand-in for Minecraft's LootPoolEntryContainer (an entry of a pool; expands into weighted choices).
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

import java.util.Optional;
import java.util.function.Consumer;

public abstract class LootPoolEntryContainer {
    /** Applied to every stack this entry (or, for composites, any of its children) produces. */
    private final Optional<Holder<LootItemFunction>> modifier;

    protected LootPoolEntryContainer(Optional<Holder<LootItemFunction>> modifier) {
        this.modifier = modifier;
    }

    protected LootPoolEntryContainer() {
        this(Optional.empty());
    }

    /** Offers this entry's choices to the output; false when the entry does not apply (alternatives then try the next). */
    public final boolean expand(LootContext context, Consumer<LootPoolEntry> output) {
        Optional<Holder<LootItemFunction>> current = this.modifier;
        if (current.isEmpty()) {
            return expandEntries(context, output);
        }
        LootItemFunction function = current.get().value();
        return expandEntries(context, entry -> output.accept(new LootPoolEntry() {
            @Override
            public int getWeight(float luck) {
                return entry.getWeight(luck);
            }

            @Override
            public void createItemStack(Consumer<ItemStack> out, LootContext ctx) {
                entry.createItemStack(LootItemFunction.decorate(function, out, ctx), ctx);
            }
        }));
    }

    protected abstract boolean expandEntries(LootContext context, Consumer<LootPoolEntry> output);

    public abstract MapCodec<? extends LootPoolEntryContainer> codec();
}
