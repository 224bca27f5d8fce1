/*
 * Creates a deferred register for global loot modifier codecs under the mod's namespace and adds
 * the luck modifier's codec to it, so loot modifier data of that type can be decoded.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import com.ixvavan.kaleidoscope_world_liquor.loot.LuckLootModifier;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModLootModifiers {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "kaleidoscope_world_liquor");

    /**
     * The codec goes in under the id "luck", so its full id is kaleidoscope_world_liquor:luck.
     */
    public static final Supplier<MapCodec<LuckLootModifier>> LUCK =
            GLOBAL_LOOT_MODIFIER_SERIALIZERS.register("luck", () -> LuckLootModifier.CODEC);
}
