/*
 * Hook for movement behaviours told when a block at a contraption-local position is removed.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.create;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.core.BlockPos;

public interface BlockRemovalAwareMovementBehaviour {
    void onBlockRemoved(AbstractContraptionEntity contraption, BlockPos localPos);
}
