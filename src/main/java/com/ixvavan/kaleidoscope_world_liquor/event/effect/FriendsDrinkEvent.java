/*
 * Keeps a per-dimension set of non-player living entities that have the OHH_YE_YE effect. Entities
 * are added when they join a level already carrying the effect or when they gain it, and removed
 * when they leave, lose it or let it expire. Every 20 server ticks the sets are pruned. Each
 * player is then sent the ids and remaining durations of tracked entities within 64 blocks. An
 * empty list is sent once, and only resent after the player has received a non-empty one.
 */
package com.ixvavan.kaleidoscope_world_liquor.event.effect;

import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;
import com.ixvavan.kaleidoscope_world_liquor.network.FriendsDrinkPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "kaleidoscope_world_liquor")
public class FriendsDrinkEvent {

    /**
     * Compared against squared distance, so the cutoff is 64*64 = 4096.
     */
    private static final double SYNC_RANGE = 64.0;
    private static final int SYNC_INTERVAL = 20;

    /**
     * Keyed by dimension so each player is only checked against entities in their own level.
     */
    private static final Map<ResourceKey<Level>, Set<LivingEntity>> TRACKED = new HashMap<>();
    /**
     * Holds the UUIDs of players whose last payload was empty, so repeated empty payloads are not
     * sent every second.
     */
    private static final Set<UUID> EMPTY_SENT = new HashSet<>();

    private static long ticks;

    /**
     * This may return null, and every handler checks for that before using it.
     */
    private static Holder<MobEffect> holder() {
        return ModEffects.OHH_YE_YE;
    }

    /**
     * Matches on the effect value itself, so only OHH_YE_YE instances count.
     */
    private static boolean isTarget(MobEffectInstance instance) {
        Holder<MobEffect> effect = holder();
        return effect != null && instance != null && instance.getEffect().value() == effect.value();
    }

    /**
     * Creates the set for a dimension the first time it is needed.
     */
    private static Set<LivingEntity> tracked(Level level) {
        return TRACKED.computeIfAbsent(level.dimension(), key -> new HashSet<>());
    }

    @SubscribeEvent
    public static void onJoinLevel(EntityJoinLevelEvent event) {
        if (holder() == null) {
            return;
        }
        if (event.getLevel().isClientSide()) {
            return;
        }
        // Players are never tracked; only other living entities are.
        if (!(event.getEntity() instanceof LivingEntity living) || living instanceof ServerPlayer) {
            return;
        }
        // This catches entities that already carry the effect when they enter the level, not only
        // ones that gain it later.
        if (living.hasEffect(holder())) {
            tracked(event.getLevel()).add(living);
        }
    }

    @SubscribeEvent
    public static void onLeaveLevel(EntityLeaveLevelEvent event) {
        // The entity is removed whether or not it had the effect; removing an absent entry does
        // nothing.
        if (event.getLevel().isClientSide()) {
            return;
        }
        Set<LivingEntity> set = TRACKED.get(event.getLevel().dimension());
        if (set != null) {
            set.remove(event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        if (event.getEntity().level().isClientSide()) {
            return;
        }
        if (event.getEntity() instanceof ServerPlayer) {
            return;
        }
        if (isTarget(event.getEffectInstance())) {
            tracked(event.getEntity().level()).add(event.getEntity());
        }
    }

    /**
     * Removal and expiry both go through onEffectLost, which ignores effects other than the
     * tracked one.
     */
    @SubscribeEvent
    public static void onEffectRemove(MobEffectEvent.Remove event) {
        onEffectLost(event.getEntity(), event.getEffectInstance());
    }

    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        onEffectLost(event.getEntity(), event.getEffectInstance());
    }

    private static void onEffectLost(Entity entity, MobEffectInstance instance) {
        if (!isTarget(instance)) {
            return;
        }
        Set<LivingEntity> set = TRACKED.get(entity.level().dimension());
        if (set != null) {
            set.remove(entity);
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // The counter is increased before the check, so the first sync runs on tick 20, then on
        // 40, 60 and so on.
        if ((++ticks) % SYNC_INTERVAL != 0) {
            return;
        }
        Holder<MobEffect> effect = holder();
        if (effect == null) {
            return;
        }
        MinecraftServer server = event.getServer();

        for (Set<LivingEntity> set : TRACKED.values()) {
            // Pruning here drops entities that were discarded or lost the effect without one of
            // the events above firing.
            set.removeIf(candidate -> candidate.isRemoved() || !candidate.hasEffect(effect));
        }

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            ServerLevel level = player.serverLevel();
            Set<LivingEntity> set = TRACKED.get(level.dimension());

            List<LivingEntity> targets = new ArrayList<>();
            if (set != null) {
                for (LivingEntity entity : set) {
                    // The level check skips entities still listed under this dimension but now
                    // belonging to a different level object.
                    if (entity.level() == level && player.distanceToSqr(entity) <= SYNC_RANGE * SYNC_RANGE) {
                        targets.add(entity);
                    }
                }
            }

            // For example, a player sees tracked entities, then none: the first empty tick sends
            // one empty payload and records the UUID, and later empty ticks send nothing. A
            // non-empty tick clears the UUID, so the next empty result is sent again.
            if (targets.isEmpty()) {
                if (EMPTY_SENT.add(player.getUUID())) {
                    send(player, targets, effect);
                }
                continue;
            }

            EMPTY_SENT.remove(player.getUUID());
            send(player, targets, effect);
        }
    }

    private static void send(ServerPlayer player, List<LivingEntity> targets, Holder<MobEffect> effect) {
        // The two arrays are parallel: index i holds the entity id and its remaining duration. The
        // duration is 0 if the effect is gone.
        int[] ids = new int[targets.size()];
        int[] durations = new int[targets.size()];
        for (int i = 0; i < targets.size(); i++) {
            LivingEntity entity = targets.get(i);
            ids[i] = entity.getId();
            MobEffectInstance instance = entity.getEffect(effect);
            durations[i] = instance == null ? 0 : instance.getDuration();
        }
        PacketDistributor.sendToPlayer(player, new FriendsDrinkPayload(ids, durations));
    }
}
