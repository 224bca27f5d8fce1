// Stand-in for Minecraft's JukeboxSong (a data-driven record song).
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(SoundEvent soundEvent, float lengthInSeconds) {
    /**
     * Unlike Minecraft's, this record has no description or comparator output field.
     */
    public static final Codec<JukeboxSong> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            SoundEvent.DIRECT_CODEC.fieldOf("sound_event").forGetter(JukeboxSong::soundEvent),
            Codec.FLOAT.fieldOf("length_in_seconds").forGetter(JukeboxSong::lengthInSeconds)
    ).apply(instance, JukeboxSong::new));
}
