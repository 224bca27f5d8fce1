/*
 * Plays a positional "Friends drink" sound for each entity that carries the effect, driven by the
 * end-of-client-tick event once register has been called. On each tick it resets everything after
 * a level change and advances FriendsDrinkClientState. It then calls update for each buffed living
 * entity within 64 blocks and for the local player, and collects their ids in a set. Sounds for
 * ids not seen on this tick are stopped and removed, so PLAYING holds at most one sound per entity
 * id. Replays are timed by this class's own tick counter.
 */
package com.ixvavan.kaleidoscope_world_liquor.client;

import com.ixvavan.kaleidoscope_world_liquor.client.sound.FriendsDrinkSoundInstance;
import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

@Environment(EnvType.CLIENT)
public final class FriendsDrinkSoundHandler {
    private static final double HEAR_RANGE_SQR = 4096.0; // 64 blocks
    private static final long REPLAY_DELAY_TICKS = 200L; // 10 s

    /**
     * Maps an entity id to its sound, the entity the sound was made for, the tick it started and
     * the last duration seen.
     */
    private static final Map<Integer, Playing> PLAYING = new HashMap<>();
    private static long clientTicks;
    /**
     * Compared by identity to detect a level switch. It is set to null when there is no level, so
     * the next world also counts as new.
     */
    private static ClientLevel lastLevel;

    private FriendsDrinkSoundHandler() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(FriendsDrinkSoundHandler::onClientTick);
    }

    private static void onClientTick(Minecraft mc) {
        clientTicks++;
        Holder<MobEffect> effect = ModEffects.OHH_YE_YE;
        if (mc.level == null || mc.player == null || effect == null) {
            // No world or player: stop everything that was playing.
            stopAll(mc);
            lastLevel = null;
            return;
        }
        // Entering a new level (e.g. joining/leaving a world) — drop any sounds carried
        // over from the previous one.
        if (mc.level != lastLevel) {
            stopAll(mc);
            // Entity ids only have meaning within one level, so the ids tracked for the old level
            // are cleared as well.
            FriendsDrinkClientState.clear();
            lastLevel = mc.level;
        }

        // Re-derive who currently carries the effect; FriendsDrinkClientState decays it each tick.
        FriendsDrinkClientState.tick(mc.level, mc.player);

        Set<Integer> seen = new HashSet<>();
        for (Integer id : FriendsDrinkClientState.getBuffedIds()) {
            // Skips ids whose entity is not loaded or not living. Because they are not added to
            // seen, any sound they have is stopped below.
            if (!(mc.level.getEntity(id) instanceof LivingEntity living)) continue;
            // Compares squared distance, 64 × 64 = 4096, so no square root is needed.
            if (living.distanceToSqr(mc.player) > HEAR_RANGE_SQR) continue;
            seen.add(id);
            update(mc, living, FriendsDrinkClientState.getDuration(id));
        }
        // The local player's own effect is read directly.
        MobEffectInstance self = mc.player.getEffect(effect);
        if (self != null) {
            seen.add(mc.player.getId());
            update(mc, mc.player, self.getDuration());
        }

        Iterator<Map.Entry<Integer, Playing>> it = PLAYING.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Playing> entry = it.next();
            if (!seen.contains(entry.getKey())) {
                // Marks the instance stopped, so its own isStopped reports it as finished, and
                // also asks the sound manager to stop it.
                entry.getValue().sound.stop();
                mc.getSoundManager().stop(entry.getValue().sound);
                it.remove();
            }
        }
    }

    /**
     * Starts a sound if the entity has none. Otherwise it keeps the existing sound unless that
     * sound must restart. A rise of more than one in duration counts as a re-application: a
     * lastDuration of 100 followed by 95 continues, but 100 followed by 300 restarts. The entity
     * reference is compared too, since a different entity can end up with the same id.
     */
    private static void update(Minecraft mc, LivingEntity entity, int duration) {
        int id = entity.getId();
        Playing playing = PLAYING.get(id);
        if (playing != null) {
            boolean restart = playing.entity != entity
                    || playing.sound.isStopped()
                    || duration > playing.lastDuration + 1; // effect was just re-applied
            // Once the track has run for the replay delay and is no longer active,
            // start it over while the effect persists.
            boolean finished = clientTicks - playing.startTick >= REPLAY_DELAY_TICKS
                    && !mc.getSoundManager().isActive(playing.sound);
            // When neither condition holds, the duration is stored so the next tick's
            // re-application check compares against it. A sound started at tick 1000 can first
            // count as finished at tick 1200.
            if (!restart && !finished) {
                playing.lastDuration = duration;
                return;
            }
            // The old instance is stopped both ways before a new one replaces it, so one id never
            // has two copies playing.
            playing.sound.stop();
            mc.getSoundManager().stop(playing.sound);
            PLAYING.remove(id);
        }
        FriendsDrinkSoundInstance sound = new FriendsDrinkSoundInstance(entity);
        mc.getSoundManager().play(sound);
        PLAYING.put(id, new Playing(entity, sound, duration, clientTicks));
    }

    private static void stopAll(Minecraft mc) {
        for (Playing playing : PLAYING.values()) {
            playing.sound.stop();
            mc.getSoundManager().stop(playing.sound);
        }
        PLAYING.clear();
    }

    private static final class Playing {
        private final LivingEntity entity;
        private final FriendsDrinkSoundInstance sound;
        private final long startTick;
        private int lastDuration;

        private Playing(LivingEntity entity, FriendsDrinkSoundInstance sound, int lastDuration, long startTick) {
            this.entity = entity;
            this.sound = sound;
            this.lastDuration = lastDuration;
            this.startTick = startTick;
        }
    }
}
