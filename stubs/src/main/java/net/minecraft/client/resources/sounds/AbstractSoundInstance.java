// Stand-in for Minecraft's AbstractSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected float volume = 1.0F, pitch = 1.0F;
    protected double x, y, z;
    protected Attenuation attenuation = Attenuation.LINEAR;
    protected boolean relative;

    /**
     * Ignores its arguments, which Minecraft's class stores.
     */
    protected AbstractSoundInstance(SoundEvent soundEvent, SoundSource source, RandomSource random) {}
}
