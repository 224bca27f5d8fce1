// Stand-in for Minecraft's LivingEntity (health, hands, effects that count down; plain, for running the mod here).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> handItems = new EnumMap<>(InteractionHand.class);
    private float health;
    private BlockPos lastBlockPos;
    private DamageSource lastDamageSource;
    private LivingEntity lastHurtByMob;
    public int hurtTime;
    public int deathTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    // ---- position: a server-side entity reacts when it enters another block ----

    @Override
    public void setPos(double x, double y, double z) {
        super.setPos(x, y, z);
        if (activeEffects == null) {
            return;
        }
        BlockPos now = blockPosition();
        if (!now.equals(lastBlockPos)) {
            lastBlockPos = now;
            if (level() instanceof ServerLevel serverLevel) {
                onChangedBlock(serverLevel, now);
            }
        }
    }

    protected void onChangedBlock(ServerLevel level, BlockPos pos) {
    }

    // ---- ticking ----

    @Override
    public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) {
            hurtTime--;
        }
        tickEffects();
        if (isDeadOrDying()) {
            tickDeath();
        }
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !isRemoved()) {
            remove(RemovalReason.KILLED);
        }
    }

    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.tick(this)) {
                MobEffectEvent.Expired event = NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                if (!event.isCanceled()) {
                    activeEffects.remove(instance.getEffect().value());
                    onEffectsRemoved(instance);
                }
            }
        }
    }

    // ---- effects ----

    public boolean addEffect(MobEffectInstance instance) {
        return addEffect(instance, null);
    }

    public boolean addEffect(MobEffectInstance instance, Entity source) {
        MobEffect key = instance.getEffect().value();
        MobEffectInstance old = activeEffects.get(key);
        NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, instance, source));
        if (old == null) {
            activeEffects.put(key, instance);
            instance.onEffectStarted(this);
            onEffectAdded(instance, source);
            return true;
        }
        return old.update(instance);
    }

    public void forceAddEffect(MobEffectInstance instance, Entity source) {
        activeEffects.put(instance.getEffect().value(), instance);
        onEffectAdded(instance, source);
    }

    protected void onEffectAdded(MobEffectInstance instance, Entity source) {
    }

    protected void onEffectsRemoved(MobEffectInstance instance) {
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance instance = activeEffects.get(effect.value());
        if (instance == null) {
            return false;
        }
        MobEffectEvent.Remove event = NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect, instance));
        if (event.isCanceled()) {
            return false;
        }
        activeEffects.remove(effect.value());
        onEffectsRemoved(instance);
        return true;
    }

    public boolean removeAllEffects() {
        boolean removed = false;
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            removed |= removeEffect(instance.getEffect());
        }
        return removed;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effect != null && activeEffects.containsKey(effect.value());
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effect == null ? null : activeEffects.get(effect.value());
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return Collections.unmodifiableCollection(activeEffects.values());
    }

    public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() {
        Map<Holder<MobEffect>, MobEffectInstance> out = new LinkedHashMap<>();
        activeEffects.values().forEach(instance -> out.put(instance.getEffect(), instance));
        return out;
    }

    // ---- health and damage ----

    public float getMaxHealth() {
        return 20.0F;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.clamp(health, 0.0F, getMaxHealth());
    }

    public void heal(float amount) {
        if (getHealth() > 0.0F) {
            setHealth(getHealth() + amount);
        }
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerable() || isRemoved() || isDeadOrDying()) {
            return false;
        }
        LivingDamageEvent.Pre pre = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount));
        if (pre instanceof ICancellableEvent cancellable && cancellable.isCanceled()) {
            return false;
        }
        float damage = pre.getNewDamage();
        if (damage <= 0.0F) {
            return false;
        }
        lastDamageSource = source;
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
        }
        setHealth(getHealth() - damage);
        hurtTime = 10;
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount, damage));
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    public boolean hurt(DamageSource source, float amount) {
        return level() instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount);
    }

    public void die(DamageSource source) {
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    // ---- hands ----

    public ItemStack getItemInHand(InteractionHand hand) {
        return handItems.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        handItems.put(hand, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    public boolean isHolding(net.minecraft.world.item.Item item) {
        return getMainHandItem().is(item) || getOffhandItem().is(item);
    }
}
