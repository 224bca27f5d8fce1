/*
 * Plays the iced tea eating sound, on the server side, whenever a living entity that has the
 * ELBOW_STRIKE effect deals damage directly.
 */
package com.ixvavan.kaleidoscope_world_liquor.event.effect;

import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;
import com.ixvavan.kaleidoscope_world_liquor.init.ModSounds;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber(modid = "kaleidoscope_world_liquor")
public class ElbowStrikeEvent {
    @SubscribeEvent
    public static void onLivingDamagePre(LivingDamageEvent.Pre event) {
        // Damage is only handled on the server, so the sound plays once and not again on the
        // client.
        if (event.getEntity().level().isClientSide()) {
            return;
        }
        // If the effect holder was never set, the handler does nothing.
        if (ModEffects.ELBOW_STRIKE == null) {
            return;
        }
        // 检查伤害溯源实体是否为带有该效果的 LivingEntity
        if (event.getSource().getDirectEntity() instanceof LivingEntity attacker) {
            // Only the direct damage source is checked, so an attack made through a projectile has
            // the projectile as its direct entity and plays no sound.
            if (attacker.hasEffect(ModEffects.ELBOW_STRIKE)) {
                // 播放冻茶的食用音效
                attacker.playSound(ModSounds.ICE_TEA_EAT.get(), 0.6F, 1.0F);
            }
        }
    }
}
