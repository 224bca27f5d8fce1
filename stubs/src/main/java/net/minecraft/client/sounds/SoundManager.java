// Stand-in for Minecraft's SoundManager: keeps and ticks the active instances and records what played (no audio).
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.resources.Identifier;

public class SoundManager {
    /** Every instance handed to play, in order. */
    public final List<SoundInstance> played = new ArrayList<>();
    /** Every instance stopped through stop, in order. */
    public final List<SoundInstance> stopped = new ArrayList<>();
    /** Optional lengths of sounds in ticks; a sound with a known length ends by itself after it (loops never do). */
    public final Map<Identifier, Integer> soundLengths = new HashMap<>();
    private final Map<SoundInstance, Integer> active = new LinkedHashMap<>();

    public void play(SoundInstance sound) {
        played.add(sound);
        if (sound instanceof TickableSoundInstance tickable && tickable.isStopped()) {
            return;
        }
        active.put(sound, 0);
    }

    public void stop(SoundInstance sound) {
        if (active.remove(sound) != null) {
            stopped.add(sound);
        }
    }

    public void stop() {
        for (SoundInstance sound : List.copyOf(active.keySet())) {
            stop(sound);
        }
    }

    public boolean isActive(SoundInstance sound) {
        return active.containsKey(sound);
    }

    public List<SoundInstance> getActiveSounds() {
        return List.copyOf(active.keySet());
    }

    public void tick() {
        for (SoundInstance sound : List.copyOf(active.keySet())) {
            if (sound instanceof TickableSoundInstance tickable) {
                tickable.tick();
                if (tickable.isStopped()) {
                    active.remove(sound);
                    continue;
                }
            }
            int age = active.get(sound) + 1;
            Integer length = soundLengths.get(sound.getIdentifier());
            if (length != null && !sound.isLooping() && age >= sound.getDelay() + length) {
                active.remove(sound);
            } else {
                active.put(sound, age);
            }
        }
    }
}
