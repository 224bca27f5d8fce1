// Stand-in for Minecraft's JukeboxPlayable (the song an item plays in a jukebox; plain, for running the mod here).
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.JukeboxSong;

public record JukeboxPlayable(ResourceKey<JukeboxSong> song) {
    public static final Codec<JukeboxPlayable> CODEC = Identifier.CODEC.xmap(
            id -> new JukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, id)),
            playable -> playable.song().identifier());
}
