// Stand-in for Minecraft's SequenceFunction (runs several loot functions in order).
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

import java.util.List;

public record SequenceFunction(List<Holder<LootItemFunction>> functions) implements LootItemFunction {
    public static SequenceFunction of(List<Holder<LootItemFunction>> functions) { return new SequenceFunction(functions); }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        for (Holder<LootItemFunction> function : functions) {
            stack = function.value().apply(stack, context);
        }
        return stack;
    }
}
