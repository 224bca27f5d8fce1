/*
 * Server hook on onChangedBlock that freezes water for entities carrying the mod's FROST_WALKER
 * effect. While the entity is on the ground, it scans the block layer just below the given
 * position. The scan covers a circle whose radius grows with the effect amplifier. Water source
 * blocks with air above are turned into frosted ice, and each new block gets a scheduled tick.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin;

import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 冰霜行者效果的移动触发逻辑。
 * 每次 {@code onChangedBlock} 时，若实体站在地面上，把脚下 {@code amplifier + 3}（上限 16）格范围内
 * 上方为空气的水源方块变成霜冰，并挂 60–120 tick 的随机计划刻。
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityFrostWalkerMixin {

    @Inject(method = "onChangedBlock", at = @At("TAIL"))
    private void kaleidoscope$applyFrostWalkerEffect(ServerLevel serverLevel, BlockPos pos, CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;
        MobEffectInstance effect = entity.getEffect(ModEffects.FROST_WALKER);
        if (effect == null) return;
        if (!entity.onGround()) return;

        // 半径为 amplifier + 3，最大 16
        int frostWalkerLevel = effect.getAmplifier() + 2;
        int radius = Math.min(16, frostWalkerLevel + 1);

        BlockState frostedIce = Blocks.FROSTED_ICE.defaultBlockState();
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        // Only the layer one block below pos is scanned: a square with side 2 * radius + 1,
        // trimmed to a circle by the distance check.
        for (BlockPos targetPos : BlockPos.betweenClosed(
                pos.offset(-radius, -1, -radius),
                pos.offset(radius, -1, radius)
        )) {
            // Distance is measured from the entity's exact position to block centers, so the
            // circle follows the entity rather than the block grid.
            if (!targetPos.closerToCenterThan(entity.position(), radius)) continue;

            mutable.set(targetPos.getX(), targetPos.getY() + 1, targetPos.getZ());
            // Water whose block above is not air is skipped, so covered water stays liquid.
            if (!serverLevel.getBlockState(mutable).isAir()) continue;

            BlockState state = serverLevel.getBlockState(targetPos);
            // Requires a water block holding a source fluid, a spot where frosted ice can survive,
            // and no entity in that space, so flowing water is left alone.
            if (state.is(Blocks.WATER)
                    && state.getFluidState().is(Fluids.WATER)
                    && state.getFluidState().isSource()
                    && frostedIce.canSurvive(serverLevel, targetPos)
                    && serverLevel.isUnobstructed(frostedIce, targetPos, CollisionContext.empty())) {
                serverLevel.setBlockAndUpdate(targetPos, frostedIce);
                // Each new ice block gets its own random delay of 60 to 120 ticks before its first
                // scheduled tick.
                serverLevel.scheduleTick(targetPos, Blocks.FROSTED_ICE, Mth.nextInt(entity.getRandom(), 60, 120));
            }
        }
    }
}
