// Stand-in for Minecraft's LootPoolSingletonContainer (an entry that makes stacks itself, with weight and functions).
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.Codec;
import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;

import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public static final int DEFAULT_WEIGHT = 1;
    public static final int DEFAULT_QUALITY = 0;

    protected final int weight;
    protected final int quality;
    protected final List<LootItemFunction> functions;
    private final BiFunction<ItemStack, LootContext, ItemStack> compositeFunction;
    private final LootPoolEntry entry = new LootPoolEntry() {
        @Override
        public int getWeight(float luck) {
            return Math.max(Mth.floor(weight + quality * luck), 0);
        }

        @Override
        public void createItemStack(Consumer<ItemStack> output, LootContext context) {
            LootPoolSingletonContainer.this.createItemStack(
                    LootItemFunction.decorate(compositeFunction, output, context), context);
        }
    };

    protected LootPoolSingletonContainer(int weight, int quality, List<LootItemFunction> functions, Optional<Holder<LootItemFunction>> modifier) {
        super(modifier);
        this.weight = weight;
        this.quality = quality;
        this.functions = functions;
        this.compositeFunction = LootItemFunctions.compose(functions);
    }

    protected abstract void createItemStack(Consumer<ItemStack> output, LootContext context);

    @Override
    protected boolean expandEntries(LootContext context, Consumer<LootPoolEntry> output) {
        output.accept(entry);
        return true;
    }

    public int getWeight() {
        return weight;
    }

    public List<LootItemFunction> getFunctions() {
        return functions;
    }

    static int readWeight(JsonObject o) {
        return Codec.INT.optionalFieldOf("weight", DEFAULT_WEIGHT).decode(o);
    }

    static int readQuality(JsonObject o) {
        return Codec.INT.optionalFieldOf("quality", DEFAULT_QUALITY).decode(o);
    }

    static List<LootItemFunction> readFunctions(JsonObject o) {
        return LootItemFunctions.TYPED_CODEC.listOf().optionalFieldOf("functions", List.of()).decode(o);
    }

    static void writeCommon(LootPoolSingletonContainer e, JsonObject o) {
        Codec.INT.optionalFieldOf("weight", DEFAULT_WEIGHT).encode(e.weight, o);
        Codec.INT.optionalFieldOf("quality", DEFAULT_QUALITY).encode(e.quality, o);
        LootItemFunctions.TYPED_CODEC.listOf().optionalFieldOf("functions", List.of()).encode(e.functions, o);
    }
}
