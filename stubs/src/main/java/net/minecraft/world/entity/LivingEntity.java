// Stand-in for Minecraft's LivingEntity (effects that count down, onChangedBlock, damage events).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private BlockPos lastBlockPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void setPos(double x, double y, double z) {
        super.setPos(x, y, z);
        BlockPos now = blockPosition();
        if (!now.equals(lastBlockPos)) {
            lastBlockPos = now;
            if (level() instanceof ServerLevel serverLevel) {
                // Here onChangedBlock runs from setPos whenever the block position changes, while
                // Minecraft's LivingEntity checks for a new block position during baseTick.
                onChangedBlock(serverLevel, now);
            }
        }
    }

    protected void onChangedBlock(ServerLevel level, BlockPos pos) {
    }

    @Override
    public void baseTick() {
        for (MobEffectInstance instance : List.copyOf(activeEffects.values())) {
            if (!instance.tick() && !NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance)).isCanceled()) {
                activeEffects.remove(instance.getEffect().value());
            }
        }
    }

    /**
     * This stub never refuses an effect, while Minecraft's addEffect first checks whether the
     * entity can be affected and can turn the effect away.
     */
    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance old = activeEffects.get(instance.getEffect().value());
        NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, instance, null));
        if (old == null) {
            activeEffects.put(instance.getEffect().value(), instance);
            return true;
        }
        return old.update(instance);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance instance = activeEffects.get(effect.value());
        if (instance == null || NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect, instance)).isCanceled()) {
            return false;
        }
        activeEffects.remove(effect.value());
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // This stub always returns true and never applies the damage to health, while Minecraft's
        // hurtServer can return false and does change health.
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount));
        return true;
    }
}
