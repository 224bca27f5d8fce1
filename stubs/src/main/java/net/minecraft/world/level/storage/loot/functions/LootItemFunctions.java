// Stand-in for Minecraft's LootItemFunctions (the function types and the "function"-keyed codec).
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

import java.util.List;
import java.util.function.BiFunction;

public final class LootItemFunctions {
    public static final BiFunction<ItemStack, LootContext, ItemStack> IDENTITY = (stack, context) -> stack;

    public static final MapCodec<SetItemCountFunction> SET_COUNT = register("set_count", SetItemCountFunction.MAP_CODEC);
    public static final MapCodec<SequenceFunction> SEQUENCE = register("sequence", SequenceFunction.MAP_CODEC);

    /** {"function": "<type id>", ...the type's fields}. */
    public static final Codec<LootItemFunction> TYPED_CODEC = Codec.lazyInitialized(() -> Identifier.CODEC.dispatch("function",
            (LootItemFunction f) -> BuiltInRegistries.LOOT_FUNCTION_TYPE.getKey(f.codec()),
            id -> {
                MapCodec<? extends LootItemFunction> codec = BuiltInRegistries.LOOT_FUNCTION_TYPE.getValue(id);
                if (codec == null) {
                    throw new IllegalArgumentException("Unknown loot function type: " + id);
                }
                return codec;
            }));

    private LootItemFunctions() {
    }

    private static <T extends LootItemFunction> MapCodec<T> register(String name, MapCodec<T> codec) {
        Registry<MapCodec<? extends LootItemFunction>> registry = BuiltInRegistries.LOOT_FUNCTION_TYPE;
        Identifier id = Identifier.withDefaultNamespace(name);
        if (!registry.containsKey(id)) {
            Registry.register(registry, id, codec);
        }
        return codec;
    }

    public static void bootstrap() {
    }

    public static BiFunction<ItemStack, LootContext, ItemStack> compose(List<? extends BiFunction<ItemStack, LootContext, ItemStack>> functions) {
        List<BiFunction<ItemStack, LootContext, ItemStack>> copy = List.copyOf(functions);
        return switch (copy.size()) {
            case 0 -> IDENTITY;
            case 1 -> copy.get(0);
            default -> (stack, context) -> {
                for (BiFunction<ItemStack, LootContext, ItemStack> function : copy) {
                    stack = function.apply(stack, context);
                }
                return stack;
            };
        };
    }
}
