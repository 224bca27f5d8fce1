// Stand-in for Minecraft's SequenceFunction (runs several loot functions in order).
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

import java.util.List;

public class SequenceFunction implements LootItemFunction {
    public static final MapCodec<SequenceFunction> MAP_CODEC = MapCodec.of(
            o -> of(LootItemFunctions.TYPED_CODEC.listOf().fieldOf("functions").decode(o).stream()
                    .map(Holder::direct).toList()),
            (f, o) -> LootItemFunctions.TYPED_CODEC.listOf().fieldOf("functions").encode(
                    f.functions.stream().map(Holder::value).toList(), o));

    private final List<Holder<LootItemFunction>> functions;

    private SequenceFunction(List<Holder<LootItemFunction>> functions) {
        this.functions = List.copyOf(functions);
    }

    public static SequenceFunction of(List<Holder<LootItemFunction>> functions) {
        return new SequenceFunction(functions);
    }

    public List<Holder<LootItemFunction>> functions() {
        return functions;
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        for (Holder<LootItemFunction> function : functions) {
            stack = function.value().apply(stack, context);
        }
        return stack;
    }

    @Override
    public MapCodec<SequenceFunction> codec() {
        return LootItemFunctions.SEQUENCE;
    }
}
