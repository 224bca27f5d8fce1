// Stand-in for Minecraft's SoundSource (sound categories; plain, for running the mod here).
package net.minecraft.sounds;

public enum SoundSource {
    RECORDS, BLOCKS, NEUTRAL, PLAYERS
}
