/*
 * Holds only a registry key naming the jukebox song random_disc in this mod's namespace. The song
 * itself must come from the jukebox song registry, which this class does not fill.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.JukeboxSong;

public class ModJukeboxSongs {
    public static final ResourceKey<JukeboxSong> RANDOM_DISC =
            ResourceKey.create(
                    Registries.JUKEBOX_SONG,
                    Identifier.fromNamespaceAndPath("kaleidoscope_world_liquor", "random_disc")
            );
}
