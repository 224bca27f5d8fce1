// Stand-in for Minecraft's BlockEntityRenderState (no light engine: full brightness).
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityRenderState {
    public BlockState blockState = Blocks.AIR.defaultBlockState();
    public int lightCoords;

    public static void extractBase(BlockEntity blockEntity, BlockEntityRenderState state, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        state.blockState = blockEntity.getBlockState();
        // The light is fixed here, whereas Minecraft reads the light at the block from the level.
        state.lightCoords = 0xF000F0;
    }
}
