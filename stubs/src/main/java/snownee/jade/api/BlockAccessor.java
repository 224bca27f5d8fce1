// Stand-in for Jade's BlockAccessor.
package snownee.jade.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public interface BlockAccessor extends Accessor<BlockHitResult> {
    BlockState getBlockState();

    BlockEntity getBlockEntity();

    BlockPos getPosition();
}
