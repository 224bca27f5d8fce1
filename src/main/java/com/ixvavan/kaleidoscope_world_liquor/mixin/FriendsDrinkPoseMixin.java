/*
 * Client render hook: after LivingEntityRenderer fills an entity's render state, entities flagged
 * by FriendsDrinkClientState pulse in size and spin. It exits early while the OHH_YE_YE effect
 * field is null. Both changes come from game time plus partial ticks, so the motion stays smooth
 * between ticks.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin;

import com.ixvavan.kaleidoscope_world_liquor.client.FriendsDrinkClientState;
import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 客户端动画：在 {@code extractRenderState} 尾部，对受朋友饮品效果影响的实体的
 * {@link LivingEntityRenderState} 做缩放脉动和身体旋转。
 * 是否受影响由 {@link FriendsDrinkClientState#isAffected(LivingEntity)} 判定。
 */
@Mixin(LivingEntityRenderer.class)
public abstract class FriendsDrinkPoseMixin {

    @Inject(
        method = "extractRenderState(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/client/renderer/entity/state/LivingEntityRenderState;F)V",
        at = @At("TAIL")
    )
    private void kaleidoscopeWorldLiquor$applyFriendsDrinkPose(
        LivingEntity entity, LivingEntityRenderState state, float partialTicks, CallbackInfo ci
    ) {
        // 效果尚未注册时跳过
        if (ModEffects.OHH_YE_YE == null) {
            return;
        }
        if (!FriendsDrinkClientState.isAffected(entity)) {
            return;
        }

        // 以 20 tick 为一周期的相位，经 sin 与 tanh 软饱和得到 -1..1 的脉动量
        double time = entity.level().getGameTime() + partialTicks;
        // pulseRaw makes one full turn of 2π every 20 ticks; at time 5 it is π/2.
        double pulseRaw = time / 20.0 * Math.TAU;
        // Taking pulseRaw mod π and doubling it gives a sine with a 10 tick period: at time 2.5
        // the pulse is 1, and at time 5 it is 0.
        float pulse = (float) Math.sin(2.0 * (pulseRaw % Math.PI));
        // Dividing by tanh(2) maps a pulse of 1 to exactly 1, so the curve flattens near its peaks
        // but still spans -1 to 1, and the scale ranges from 0.75 to 1.25.
        float saturatedPulse = (float) (Math.tanh(2.0 * pulse) / Math.tanh(2.0));

        state.scale *= 1.0f + saturatedPulse * 0.25f;
        // 身体朝向随相位持续旋转
        state.bodyRot += (float) (pulseRaw * 90.0 % 360.0);
    }
}
