// Stand-in for Minecraft's SoundManager: tracks and ticks sounds, plays no audio.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();
    private final Set<SoundInstance> active = new LinkedHashSet<>();

    public boolean isActive(SoundInstance sound) { return active.contains(sound); }
    public void stop(SoundInstance sound) { active.remove(sound); }

    public void play(SoundInstance sound) {
        played.add(sound);
        active.add(sound);
    }

    /**
     * Unlike Minecraft, sounds that are not tickable stay active here until stop is called.
     */
    public void tick() {
        for (SoundInstance sound : List.copyOf(active)) {
            if (sound instanceof TickableSoundInstance tickable) {
                tickable.tick();
                if (tickable.isStopped()) {
                    active.remove(sound);
                }
            }
        }
    }
}
