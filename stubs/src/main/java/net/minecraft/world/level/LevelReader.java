// Stand-in for Minecraft's LevelReader (plain, for running the mod here).
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();
}
