/*
 * Keeps a client-side record of which entities the server reports as buffed, and a wider set of
 * entities counted as affected. accept replaces the buffed set from parallel arrays of entity ids
 * and durations. tick runs once per client tick: it expires entries that have not been refreshed
 * lately, then rebuilds the affected set from the buffed entities, from the local player if it has
 * the OHH_YE_YE effect, and from everything near them. All state is static and shared by every
 * caller, and clear wipes it.
 */
package com.ixvavan.kaleidoscope_world_liquor.client;

import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class FriendsDrinkClientState {
    /**
     * tick drops any entry that accept has not refreshed within 60 ticks, so a buffed id lasts
     * about three seconds after the server stops sending it.
     */
    private static final int TTL_TICKS = 60;
    /**
     * Blocks added to every side of a source's bounding box when searching for affected entities.
     */
    private static final double SPREAD_RANGE = 16.0;
    private static final Identifier DOLL_ENTITY_ID = Identifier.fromNamespaceAndPath("kaleidoscope_doll", "doll");

    private static final Map<Integer, Tracked> TRACKED = new HashMap<>();
    private static final Set<Integer> AFFECTED = new HashSet<>();
    /**
     * Only tick advances this counter, and its value is the refresh stamp stored in each Tracked.
     */
    private static long ticks;

    private FriendsDrinkClientState() {
    }

    /**
     * durations must be at least as long as entityIds, with index i pairing the two; a shorter
     * array throws. Ids missing from this call are removed, so empty arrays clear all tracking.
     * Example: tracked {5, 7} and received [7, 9] leave {7, 9}.
     */
    public static void accept(int[] entityIds, int[] durations) {
        Set<Integer> received = new HashSet<>(Math.max(4, entityIds.length * 2));
        for (int i = 0; i < entityIds.length; i++) {
            int id = entityIds[i];
            received.add(id);
            Tracked tracked = TRACKED.get(id);
            if (tracked == null) {
                TRACKED.put(id, new Tracked(durations[i], ticks));
            } else {
                tracked.duration = durations[i];
                tracked.refreshTick = ticks;
            }
        }
        TRACKED.keySet().removeIf(id -> !received.contains(id));
    }

    public static void tick(ClientLevel level, Player player) {
        ticks++;
        Holder<MobEffect> effect = ModEffects.OHH_YE_YE;
        if (effect == null || level == null) {
            clear();
            return;
        }
        // With ticks at 100, an entry stamped 39 has a gap of 61 and is removed, while one stamped
        // 40 has a gap of 60 and stays.
        TRACKED.entrySet().removeIf(entry -> ticks - entry.getValue().refreshTick > TTL_TICKS);

        AFFECTED.clear();
        AFFECTED.addAll(TRACKED.keySet());
        // Everything near a buffed entity is affected as well.
        for (Integer id : TRACKED.keySet()) {
            Entity source = level.getEntity(id);
            if (source != null) addNearbyAffected(level, source);
        }
        // The local player is added only to AFFECTED, never to TRACKED, so isBuffed stays false
        // for it unless the server lists its id.
        if (player != null && player.hasEffect(effect)) {
            AFFECTED.add(player.getId());
            addNearbyAffected(level, player);
        }
    }

    private static void addNearbyAffected(ClientLevel level, Entity source) {
        // The source itself is excluded. A 1-wide source searches a 33-wide box and matches living
        // entities and anything whose type id equals DOLL_ENTITY_ID.
        for (Entity nearby : level.getEntities(source, source.getBoundingBox().inflate(SPREAD_RANGE),
                entity -> entity instanceof LivingEntity
                        || DOLL_ENTITY_ID.equals(entity.getType().builtInRegistryHolder().key().identifier()))) {
            AFFECTED.add(nearby.getId());
        }
    }

    public static boolean isAffected(Entity entity) {
        return AFFECTED.contains(entity.getId());
    }

    public static boolean isBuffed(Entity entity) {
        return TRACKED.containsKey(entity.getId());
    }

    /**
     * Synced effect duration for a buffed entity, or 0 if it isn't currently buffed.
     */
    public static int getDuration(int entityId) {
        Tracked tracked = TRACKED.get(entityId);
        return tracked == null ? 0 : tracked.duration;
    }

    public static Set<Integer> getBuffedIds() {
        // Returns the live key set, not a copy, so removing an id through it also removes that id
        // from TRACKED.
        return TRACKED.keySet();
    }

    public static void clear() {
        TRACKED.clear();
        AFFECTED.clear();
    }

    private static final class Tracked {
        private int duration;
        private long refreshTick;

        private Tracked(int duration, long refreshTick) {
            this.duration = duration;
            this.refreshTick = refreshTick;
        }
    }
}
