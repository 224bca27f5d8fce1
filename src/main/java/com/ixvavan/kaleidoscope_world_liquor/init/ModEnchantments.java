/*
 * Provides the resource key under which the brew_accelerator enchantment is looked up in a
 * registry at runtime. Nothing is registered here, so unlike the other init classes this one needs
 * no event bus hookup.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import com.ixvavan.kaleidoscope_world_liquor.KaleidoscopeWorldLiquor;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Enchantments are data: this is only the key of
 * data/kaleidoscope_world_liquor/enchantment/brew_accelerator.json.
 */
public final class ModEnchantments {
    // 酿造加速
    public static final ResourceKey<Enchantment> BREW_ACCELERATOR =
            ResourceKey.create(Registries.ENCHANTMENT, KaleidoscopeWorldLiquor.modLoc("brew_accelerator"));

    private ModEnchantments() {
    }
}
