/*
 * Registers five beneficial mob effects that carry nothing but a category and a colour; register
 * must be called with the mod event bus before the holders resolve.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Plain effects: their behaviour lives in the event handlers, mixins and renderers that check
 * for them.
 */
public final class ModEffects {
    /**
     * Private, so only register exposes it to the bus; the holders below are filled once that has
     * run.
     */
    private static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "kaleidoscope_world_liquor");

    // 寻宝感知：箱子、木桶透墙描边
    public static final DeferredHolder<MobEffect, MobEffect> TREASURE_SENSE_EFFECT = effect("treasure_sense", 0xFFD700);
    // 肘击：攻击时播放冻茶音效
    public static final DeferredHolder<MobEffect, MobEffect> ELBOW_STRIKE = effect("elbow_strike", 0x8B4513);
    // 朋友饮品
    public static final DeferredHolder<MobEffect, MobEffect> OHH_YE_YE = effect("ohh_ye_ye", 0xFF69B4);
    // 幸运：战利品再掷
    public static final DeferredHolder<MobEffect, MobEffect> LUCK = effect("luck", 0x59C106);
    // 冰霜行者：脚下水面结冰
    public static final DeferredHolder<MobEffect, MobEffect> FROST_WALKER = effect("frost_walker", 0x8FD3FE);

    private ModEffects() {
    }

    public static void register(IEventBus bus) {
        MOB_EFFECTS.register(bus);
    }

    /**
     * An empty anonymous subclass is created because MobEffect's constructor is protected. Every
     * effect gets MobEffectCategory.BENEFICIAL, and color is a packed 0xRRGGBB value, as in the
     * arguments above.
     */
    private static DeferredHolder<MobEffect, MobEffect> effect(String name, int color) {
        return MOB_EFFECTS.register(name, () -> new MobEffect(MobEffectCategory.BENEFICIAL, color) {
        });
    }
}
