// Stand-in for Minecraft's BlockStateProperties (plain, for running the mod here).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final EnumProperty<Direction> HORIZONTAL_FACING = EnumProperty.create("facing", Direction.class, d -> d.getAxis().isHorizontal());
}
