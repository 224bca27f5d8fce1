// Stand-in for Minecraft's SetItemCountFunction (sets a stack's count).
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record SetItemCountFunction(NumberProvider count) implements LootItemFunction {
    /**
     * "add" and conditions are ignored; Minecraft's version can add to the current count.
     */
    public static final MapCodec<SetItemCountFunction> MAP_CODEC = MapCodec.of(json -> new SetItemCountFunction(NumberProvider.fromJson(json.get("count"))),
            (function, json) -> { throw new UnsupportedOperationException("Loot functions are only read here"); });

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        stack.setCount(count.getInt(context));
        return stack;
    }
}
