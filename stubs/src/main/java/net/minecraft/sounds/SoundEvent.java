// Stand-in for Minecraft's SoundEvent (a named sound; plain, for running the mod here).
package net.minecraft.sounds;

import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
    public static final Codec<SoundEvent> DIRECT_CODEC = Identifier.CODEC.xmap(SoundEvent::new, SoundEvent::location);

    public static SoundEvent createVariableRangeEvent(Identifier location) { return new SoundEvent(location); }
}
