// Stand-in for NeoForge's IGlobalLootModifier (changes the loot of every table after it is rolled).
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface IGlobalLootModifier {
    /** {"type": "<serializer id>", ...the serializer's fields}. */
    Codec<IGlobalLootModifier> DIRECT_CODEC = Codec.lazyInitialized(() -> Identifier.CODEC.dispatch("type",
            (IGlobalLootModifier m) -> NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getKey(m.codec()),
            id -> {
                MapCodec<? extends IGlobalLootModifier> codec = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(id);
                if (codec == null) {
                    throw new IllegalArgumentException("Unknown global loot modifier serializer: " + id);
                }
                return codec;
            }));

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    MapCodec<? extends IGlobalLootModifier> codec();
}
