// Stand-in for Minecraft's JukeboxPlayable component.
package net.minecraft.world.item.component;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.JukeboxSong;

public record JukeboxPlayable(ResourceKey<JukeboxSong> song) {
}
