/*
 * Registers this mod's sound events through one deferred register. Each holder comes from sound,
 * which registers a variable-range event under its name, and the holders only resolve once
 * SOUND_EVENTS has been registered on a mod event bus.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import com.ixvavan.kaleidoscope_world_liquor.KaleidoscopeWorldLiquor;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The event names match assets/kaleidoscope_world_liquor/sounds.json.
 */
public final class ModSounds {
    /**
     * Declared before the holders because static fields initialise in order, and sound would
     * otherwise find this field still null.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "kaleidoscope_world_liquor");

    // 冻茶食用音效
    public static final DeferredHolder<SoundEvent, SoundEvent> ICE_TEA_EAT = sound("ice_tea_eat");
    // 朋友饮品音乐
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_DISC_FRIENDS_DRINK = sound("music_disc.friends_drink");

    private ModSounds() {
    }

    private static DeferredHolder<SoundEvent, SoundEvent> sound(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(KaleidoscopeWorldLiquor.modLoc(name)));
    }
}
