// Stand-in for Minecraft's SetItemCountFunction (sets or adds to a stack's count).
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public class SetItemCountFunction implements LootItemFunction {
    public static final MapCodec<SetItemCountFunction> MAP_CODEC = MapCodec.of(
            o -> new SetItemCountFunction(NumberProviders.CODEC.fieldOf("count").decode(o),
                    Codec.BOOL.optionalFieldOf("add", false).decode(o)),
            (f, o) -> {
                NumberProviders.CODEC.fieldOf("count").encode(f.value, o);
                Codec.BOOL.optionalFieldOf("add", false).encode(f.add, o);
            });

    private final NumberProvider value;
    private final boolean add;

    public SetItemCountFunction(NumberProvider value, boolean add) {
        this.value = value;
        this.add = add;
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        int base = add ? stack.getCount() : 0;
        stack.setCount(base + value.getInt(context));
        return stack;
    }

    @Override
    public MapCodec<SetItemCountFunction> codec() {
        return LootItemFunctions.SET_COUNT;
    }
}
