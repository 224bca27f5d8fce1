// Stand-in for Create's ContraptionWorld: a level view over a contraption's blocks.
package com.simibubi.create.content.contraptions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public class ContraptionWorld extends Level {
    protected final Contraption contraption;

    public ContraptionWorld(Level world, Contraption contraption) {
        super(world.dimension(), world.isClientSide(), world.registryAccess());
        this.contraption = contraption;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        StructureBlockInfo info = contraption.getBlocks().get(pos);
        return info == null ? Blocks.AIR.defaultBlockState() : info.state();
    }
}
