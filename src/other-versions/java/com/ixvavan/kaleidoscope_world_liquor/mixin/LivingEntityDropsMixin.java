/*
 * Wraps every dropAllDeathLoot call on a LivingEntity so the normal drop logic runs as a callback
 * inside DeathDrops.collect, which also receives the dying entity and the damage source. Whether
 * and when the original runs is decided by collect.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin;

import com.ixvavan.kaleidoscope_world_liquor.event.DeathDrops;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Runs the original {@code dropAllDeathLoot} inside {@link DeathDrops#collect}.
 */
@Mixin(LivingEntity.class)
abstract class LivingEntityDropsMixin {

    @WrapMethod(method = "dropAllDeathLoot")
    private void kwl$collectDeathDrops(ServerLevel level, DamageSource damageSource, Operation<Void> original) {
        DeathDrops.collect((LivingEntity) (Object) this, damageSource, () -> original.call(level, damageSource));
    }
}
