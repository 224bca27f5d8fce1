/*
 * Registers the codec of RandomBrewLevelFunction as a loot function type under this mod's
 * random_brew_level id, but only when the smc mod is loaded.
 */
package com.ixvavan.kaleidoscope_world_liquor.init.smc;

import com.ixvavan.kaleidoscope_world_liquor.KaleidoscopeWorldLiquor;
import com.ixvavan.kaleidoscope_world_liquor.loot.RandomBrewLevelFunction;
import com.mojang.serialization.MapCodec;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/**
 * 注册 {@link RandomBrewLevelFunction} 的战利品函数类型。
 * 仅在装有 SMC 时才注册。
 */
public class SMCLootFunctionTypes {
    /**
     * Stays null when smc is absent. RandomBrewLevelFunction.codec returns this field, so register
     * must run before that codec is asked for.
     */
    public static MapCodec<? extends LootItemFunction> RANDOM_BREW_LEVEL;

    public static void register() {
        if (!FabricLoader.getInstance().isModLoaded("smc")) {
            return;
        }
        RANDOM_BREW_LEVEL = Registry.register(
                BuiltInRegistries.LOOT_FUNCTION_TYPE,
                KaleidoscopeWorldLiquor.id("random_brew_level"),
                RandomBrewLevelFunction.CODEC
        );
    }
}
