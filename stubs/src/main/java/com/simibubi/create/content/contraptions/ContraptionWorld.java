// Stand-in for Create's ContraptionWorld: a level view over a contraption's blocks.
package com.simibubi.create.content.contraptions;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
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
