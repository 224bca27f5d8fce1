// Stand-in for Minecraft's TickableSoundInstance (plain, for running the mod here).
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    boolean isStopped();

    void tick();
}
