// Stand-in for Minecraft's LootPoolSingletonContainer (an entry that makes a stack itself, with a weight and functions).
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    private final int weight;
    private List<LootItemFunction> functions;
    private BiFunction<ItemStack, LootContext, ItemStack> compositeFunction;

    protected LootPoolSingletonContainer(JsonObject json) {
        // Entry "quality" and "conditions" are not read, so the weight never changes with luck,
        // unlike Minecraft.
        this.weight = json.has("weight") ? json.get("weight").getAsInt() : 1;
        this.functions = LootItemFunctions.listFromJson(json);
        this.compositeFunction = (stack, context) -> {
            for (LootItemFunction function : this.functions) {
                stack = function.apply(stack, context);
            }
            return stack;
        };
    }

    public int getWeight() { return weight; }
    @Override
    public void expand(List<LootPoolSingletonContainer> choices) { choices.add(this); }

    protected abstract ItemStack createStack(LootContext context);

    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        ItemStack stack = compositeFunction.apply(createStack(context), context);
        output.accept(modifier.map(function -> function.value().apply(stack, context)).orElse(stack));
    }
}
