/*
 * Each client tick, starts and stops a FriendsDrinkSoundInstance for every living entity within 64
 * blocks of the local player that has the OHH_YE_YE effect. Other entities and their effect
 * durations come from FriendsDrinkClientState, which is ticked first and cleared when the level
 * changes. The player's own effect is read directly. PLAYING maps an entity id to its current
 * sound, and at the end of the tick any id not seen is stopped and removed.
 */
package com.ixvavan.kaleidoscope_world_liquor.client.event;

import com.ixvavan.kaleidoscope_world_liquor.client.FriendsDrinkClientState;
import com.ixvavan.kaleidoscope_world_liquor.client.sound.FriendsDrinkSoundInstance;
import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "kaleidoscope_world_liquor", value = Dist.CLIENT)
public class FriendsDrinkSoundEvent {

    /**
     * The range is squared (4096) so it can be compared with distanceToSqr without a square root.
     */
    private static final double HEAR_RANGE_SQR = 64.0D * 64.0D;
    /**
     * This is 200 ticks, which is ten seconds at 20 client ticks per second.
     */
    private static final long REPLAY_DELAY_TICKS = 10L * 20L;
    private static final Map<Integer, Playing> PLAYING = new HashMap<>();
    /**
     * This counter advances once per Post tick and serves as the clock for startTick and
     * REPLAY_DELAY_TICKS.
     */
    private static long clientTicks;
    private static ClientLevel lastLevel;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        clientTicks++;

        Minecraft mc = Minecraft.getInstance();
        Holder<MobEffect> effect = ModEffects.OHH_YE_YE;

        // With no level, player or effect, every sound is stopped. lastLevel is reset so the next
        // level is treated as a new one.
        if (mc.level == null || mc.player == null || effect == null) {
            stopAll(mc);
            lastLevel = null;
            return;
        }

        // Entity ids belong to a level, so on a level switch the old sounds and buffed-entity
        // state are discarded.
        if (mc.level != lastLevel) {
            stopAll(mc);
            FriendsDrinkClientState.clear();
            lastLevel = mc.level;
        }

        FriendsDrinkClientState.tick(mc.level, mc.player);

        // This set collects every id heard this tick, and the loop below uses it to stop sounds
        // for the ids that are missing.
        Set<Integer> seen = new HashSet<>();
        for (Integer id : FriendsDrinkClientState.getBuffedIds()) {
            Entity entity = mc.level.getEntity(id);
            if (!(entity instanceof LivingEntity living) || living.distanceToSqr(mc.player) > HEAR_RANGE_SQR) {
                continue;
            }

            seen.add(id);
            update(mc, living, FriendsDrinkClientState.getDuration(id));
        }

        MobEffectInstance self = mc.player.getEffect(effect);
        if (self != null) {
            seen.add(mc.player.getId());
            update(mc, mc.player, self.getDuration());
        }

        Iterator<Map.Entry<Integer, Playing>> iterator = PLAYING.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Playing> entry = iterator.next();
            if (!seen.contains(entry.getKey())) {
                entry.getValue().sound.stop();
                mc.getSoundManager().stop(entry.getValue().sound);
                iterator.remove();
            }
        }
    }

    private static void update(Minecraft mc, LivingEntity entity, int duration) {
        int id = entity.getId();
        Playing playing = PLAYING.get(id);

        if (playing != null) {
            // A restart happens when the id now belongs to a different entity object, when the
            // sound has stopped, or when the duration has risen instead of counting down. For
            // example, a last duration of 100 and a new one of 300 means 300 > 101, so the sound
            // restarts.
            boolean restart = playing.entity != entity
                    || playing.sound.isStopped()
                    || duration > playing.lastDuration + 1;
            // For example, a sound with startTick 50 at clientTicks 260 has run 210 ticks, which
            // is at least 200, so it replays once the manager no longer reports it active.
            boolean finished = clientTicks - playing.startTick >= REPLAY_DELAY_TICKS
                    && !mc.getSoundManager().isActive(playing.sound);

            if (!restart && !finished) {
                playing.lastDuration = duration;
                return;
            }

            // The instance and the sound manager are both told to stop before the entry is
            // replaced.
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

    /**
     * This holds the entity object so that a reused id can be detected. lastDuration is refreshed
     * every tick in which the sound keeps playing.
     */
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
