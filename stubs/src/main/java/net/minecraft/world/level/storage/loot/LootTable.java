// Stand-in for Minecraft's LootTable (pools rolled into stacks; NeoForge's global loot modifiers run afterwards).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.neoforged.neoforge.common.loot.LootModifierManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of(), List.of());

    /** {"pools": [...], "functions": [...]} (other keys such as "type" and "random_sequence" are ignored). */
    public static final MapCodec<LootTable> MAP_CODEC = MapCodec.of(
            o -> new LootTable(
                    LootPool.CODEC.listOf().optionalFieldOf("pools", List.of()).decode(o),
                    LootItemFunctions.TYPED_CODEC.listOf().optionalFieldOf("functions", List.of()).decode(o)),
            (t, o) -> {
                LootPool.CODEC.listOf().optionalFieldOf("pools", List.of()).encode(t.pools, o);
                LootItemFunctions.TYPED_CODEC.listOf().optionalFieldOf("functions", List.of()).encode(t.functions, o);
            });
    public static final Codec<LootTable> DIRECT_CODEC = MAP_CODEC.codec();
    public static final Codec<LootTable> CODEC = DIRECT_CODEC;

    private final List<LootPool> pools;
    private final List<LootItemFunction> functions;
    private final BiFunction<ItemStack, LootContext, ItemStack> compositeFunction;
    private Identifier lootTableId;

    public LootTable(List<LootPool> pools, List<LootItemFunction> functions) {
        this.pools = pools;
        this.functions = functions;
        this.compositeFunction = LootItemFunctions.compose(functions);
    }

    /** Decodes a table read from data/<ns>/loot_table/<path>.json and names it ns:path. */
    public static LootTable fromJson(Identifier id, JsonElement json) {
        LootTable table = DIRECT_CODEC.decode(json);
        table.setLootTableId(id);
        return table;
    }

    public static Builder lootTable() {
        return new Builder();
    }

    /** Cuts stacks above their max stack size into several stacks. */
    public static Consumer<ItemStack> createStackSplitter(ServerLevel level, Consumer<ItemStack> output) {
        return stack -> {
            if (stack.getCount() < stack.getMaxStackSize()) {
                output.accept(stack);
                return;
            }
            int left = stack.getCount();
            while (left > 0) {
                ItemStack part = stack.copyWithCount(Math.min(stack.getMaxStackSize(), left));
                left -= part.getCount();
                output.accept(part);
            }
        };
    }

    public void getRandomItemsRaw(LootContext context, Consumer<ItemStack> output) {
        Consumer<ItemStack> decorated = LootItemFunction.decorate(this.compositeFunction, output, context);
        for (LootPool pool : this.pools) {
            pool.addRandomItems(decorated, context);
        }
    }

    public void getRandomItems(LootContext context, Consumer<ItemStack> output) {
        this.getRandomItemsRaw(context, createStackSplitter(context.getLevel(), output));
    }

    /** Rolls the table, then passes the result through every loaded global loot modifier. */
    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        this.getRandomItems(context, items::add);
        return LootModifierManager.modifyLoot(this.getLootTableId(), items, context);
    }

    public List<LootPool> getPools() {
        return pools;
    }

    public void setLootTableId(Identifier id) {
        if (this.lootTableId != null && !this.lootTableId.equals(id)) {
            throw new IllegalStateException("Attempted to rename loot table from '" + this.lootTableId + "' to '" + id + "'");
        }
        this.lootTableId = id;
    }

    public Identifier getLootTableId() {
        return lootTableId;
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public Builder apply(LootItemFunction function) {
            functions.add(function);
            return this;
        }

        public LootTable build() {
            return new LootTable(List.copyOf(pools), List.copyOf(functions));
        }
    }
}
