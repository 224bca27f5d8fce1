/*
 * Tracks non-player living entities carrying the OHH_YE_YE effect, per dimension, and once a
 * second sends each player the ids and remaining effect durations of those within 64 blocks.
 * Entity load and effect-added callbacks fill the sets, effect-removed callbacks and a periodic
 * prune empty them, and the server tick does the range check and sending. A player with nothing
 * nearby gets a single empty payload, after which nothing is sent until targets appear again.
 * Everything stays inert while ModEffects.OHH_YE_YE is null.
 */
package com.ixvavan.kaleidoscope_world_liquor.event;

import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;
import com.ixvavan.kaleidoscope_world_liquor.network.FriendsDrinkPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class FriendsDrinkEvent {
    /**
     * Squared distance, so a 64-block radius can be compared with distanceToSqr without a square
     * root.
     */
    private static final double SYNC_RANGE_SQR = 64.0 * 64.0;
    /**
     * Server ticks between syncs; sends fire on ticks 20, 40, 60 and so on.
     */
    private static final int SYNC_INTERVAL = 20;
    private static final Map<ResourceKey<Level>, Set<LivingEntity>> TRACKED = new HashMap<>();
    /**
     * Holds the UUIDs of players whose last payload was empty, so an empty list is sent once
     * instead of every interval.
     */
    private static final Set<UUID> EMPTY_SENT = new HashSet<>();
    private static long ticks;

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (level.isClientSide() || ModEffects.OHH_YE_YE == null) {
                return;
            }

            // Covers entities that load already carrying the effect, which onEffectAdded alone
            // would miss.
            if (entity instanceof LivingEntity living && !(living instanceof ServerPlayer) && living.hasEffect(ModEffects.OHH_YE_YE)) {
                tracked(level).add(living);
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(FriendsDrinkEvent::onServerTick);
    }

    public static void onEffectAdded(Entity entity, MobEffectInstance instance) {
        if (ModEffects.OHH_YE_YE != null && !entity.level().isClientSide() && !(entity instanceof ServerPlayer)
                && entity instanceof LivingEntity living && isTarget(instance)) {
            tracked(living.level()).add(living);
        }
    }

    public static void onEffectRemoved(Entity entity, MobEffectInstance instance) {
        if (isTarget(instance)) {
            // Looks up the set by the entity's current dimension. An entry left in another
            // dimension's set is removed by the tick prune once the entity is removed or loses the
            // effect.
            Set<LivingEntity> set = TRACKED.get(entity.level().dimension());
            if (set != null) {
                set.remove(entity);
            }
        }
    }

    private static boolean isTarget(MobEffectInstance instance) {
        return ModEffects.OHH_YE_YE != null && instance != null
                && instance.getEffect().value() == ModEffects.OHH_YE_YE.value();
    }

    private static Set<LivingEntity> tracked(Level level) {
        return TRACKED.computeIfAbsent(level.dimension(), key -> new HashSet<>());
    }

    private static void onServerTick(MinecraftServer server) {
        ticks++;
        if (ticks % SYNC_INTERVAL != 0 || ModEffects.OHH_YE_YE == null) {
            return;
        }

        for (Set<LivingEntity> set : TRACKED.values()) {
            // Pruning runs before sending so expired or despawned entities are never reported.
            set.removeIf(entity -> entity.isRemoved() || !entity.hasEffect(ModEffects.OHH_YE_YE));
        }

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            ServerLevel level = player.level();
            Set<LivingEntity> set = TRACKED.get(level.dimension());
            List<LivingEntity> targets = new ArrayList<>();
            if (set != null) {
                for (LivingEntity entity : set) {
                    // The level check skips entries whose level is not the player's, even though
                    // the set is keyed by that dimension.
                    if (entity.level() == level && player.distanceToSqr(entity) <= SYNC_RANGE_SQR) {
                        targets.add(entity);
                    }
                }
            }

            if (targets.isEmpty()) {
                // Set.add returns true only on the first empty interval, so a player with no
                // targets for 100 ticks gets one empty payload, not five.
                if (EMPTY_SENT.add(player.getUUID())) {
                    send(player, targets);
                }
                continue;
            }

            // Clearing the flag makes sure the next empty interval is sent again and resets the
            // client's list.
            EMPTY_SENT.remove(player.getUUID());
            send(player, targets);
        }
    }

    private static void send(ServerPlayer player, List<LivingEntity> targets) {
        // The two arrays line up by index: ids[i] and durations[i] describe the same entity.
        int[] ids = new int[targets.size()];
        int[] durations = new int[targets.size()];
        for (int i = 0; i < targets.size(); i++) {
            LivingEntity entity = targets.get(i);
            ids[i] = entity.getId();
            MobEffectInstance instance = entity.getEffect(ModEffects.OHH_YE_YE);
            // Reports 0 when the effect is gone at send time.
            durations[i] = instance == null ? 0 : instance.getDuration();
        }
        ServerPlayNetworking.send(player, new FriendsDrinkPayload(ids, durations));
    }
}
