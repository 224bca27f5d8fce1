// Stand-in for Minecraft's LootPool (rolls pick weighted entries; pool functions apply to what they make).
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntries;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntry;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public class LootPool {
    private static final MapCodec<LootPool> MAP_CODEC = MapCodec.of(
            o -> new LootPool(
                    LootPoolEntries.CODEC.listOf().fieldOf("entries").decode(o),
                    LootItemFunctions.TYPED_CODEC.listOf().optionalFieldOf("functions", List.of()).decode(o),
                    NumberProviders.CODEC.fieldOf("rolls").decode(o),
                    NumberProviders.CODEC.optionalFieldOf("bonus_rolls", ConstantValue.exactly(0.0F)).decode(o)),
            (p, o) -> {
                LootPoolEntries.CODEC.listOf().fieldOf("entries").encode(p.entries, o);
                LootItemFunctions.TYPED_CODEC.listOf().optionalFieldOf("functions", List.of()).encode(p.functions, o);
                NumberProviders.CODEC.fieldOf("rolls").encode(p.rolls, o);
                NumberProviders.CODEC.optionalFieldOf("bonus_rolls", ConstantValue.exactly(0.0F)).encode(p.bonusRolls, o);
            });
    public static final Codec<LootPool> CODEC = MAP_CODEC.codec();

    public final List<LootPoolEntryContainer> entries;
    private final List<LootItemFunction> functions;
    private final BiFunction<ItemStack, LootContext, ItemStack> compositeFunction;
    private final NumberProvider rolls;
    private final NumberProvider bonusRolls;

    public LootPool(List<LootPoolEntryContainer> entries, List<LootItemFunction> functions, NumberProvider rolls, NumberProvider bonusRolls) {
        this.entries = entries;
        this.functions = functions;
        this.compositeFunction = LootItemFunctions.compose(functions);
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
    }

    public static Builder lootPool() {
        return new Builder();
    }

    public NumberProvider getRolls() {
        return rolls;
    }

    public NumberProvider getBonusRolls() {
        return bonusRolls;
    }

    private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        RandomSource random = context.getRandom();
        List<LootPoolEntry> choices = new ArrayList<>();
        int[] totalWeight = {0};
        for (LootPoolEntryContainer entry : this.entries) {
            entry.expand(context, choice -> {
                int weight = choice.getWeight(context.getLuck());
                if (weight > 0) {
                    choices.add(choice);
                    totalWeight[0] += weight;
                }
            });
        }
        if (choices.isEmpty() || totalWeight[0] == 0) {
            return;
        }
        if (choices.size() == 1) {
            choices.get(0).createItemStack(output, context);
            return;
        }
        int pick = random.nextInt(totalWeight[0]);
        for (LootPoolEntry choice : choices) {
            pick -= choice.getWeight(context.getLuck());
            if (pick < 0) {
                choice.createItemStack(output, context);
                return;
            }
        }
    }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        Consumer<ItemStack> decorated = LootItemFunction.decorate(this.compositeFunction, output, context);
        int count = this.rolls.getInt(context) + Mth.floor(this.bonusRolls.getFloat(context) * context.getLuck());
        for (int i = 0; i < count; i++) {
            addRandomItem(decorated, context);
        }
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1.0F);
        private NumberProvider bonusRolls = ConstantValue.exactly(0.0F);

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder setBonusRolls(NumberProvider bonusRolls) {
            this.bonusRolls = bonusRolls;
            return this;
        }

        public Builder add(LootPoolEntryContainer entry) {
            entries.add(entry);
            return this;
        }

        public Builder apply(LootItemFunction function) {
            functions.add(function);
            return this;
        }

        public LootPool build() {
            return new LootPool(List.copyOf(entries), List.copyOf(functions), rolls, bonusRolls);
        }
    }
}
