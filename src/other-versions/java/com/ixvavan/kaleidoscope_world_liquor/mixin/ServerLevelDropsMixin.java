/*
 * Hooks the end of ServerLevel.addFreshEntity and hands every item entity that was actually added
 * to the world to DeathDrops.add. Any other entity type, or a spawn the level refused, is ignored.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin;

import com.ixvavan.kaleidoscope_world_liquor.event.DeathDrops;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 拦截 ServerLevel.addFreshEntity：成功加入世界的掉落物实体交给 DeathDrops 记录。
 */
@Mixin(ServerLevel.class)
abstract class ServerLevelDropsMixin {
    @Inject(method = "addFreshEntity", at = @At("RETURN"))
    private void kwl$recordDeathDrop(Entity entity, CallbackInfoReturnable<Boolean> info) {
        // getReturnValueZ reads the method's boolean result, which is false when the entity was
        // not added.
        if (info.getReturnValueZ() && entity instanceof ItemEntity item) {
            DeathDrops.add(item);
        }
    }
}
