/*
 * Registers the codec of RandomBrewLevelFunction as a loot function type under this mod's
 * random_brew_level id, but only when the smc mod is loaded.
 */
package com.ixvavan.kaleidoscope_world_liquor.init.smc;

import com.ixvavan.kaleidoscope_world_liquor.KaleidoscopeWorldLiquor;
import com.ixvavan.kaleidoscope_world_liquor.loot.RandomBrewLevelFunction;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.RegisterEvent;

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

    public static void register(IEventBus modEventBus) {
        if (!ModList.get().isLoaded("smc")) {
            return;
        }
        modEventBus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey().equals(Registries.LOOT_FUNCTION_TYPE)) {
                RANDOM_BREW_LEVEL = Registry.register(
                        BuiltInRegistries.LOOT_FUNCTION_TYPE,
                        KaleidoscopeWorldLiquor.modLoc("random_brew_level"),
                        RandomBrewLevelFunction.CODEC
                );
            }
        });
    }
}
