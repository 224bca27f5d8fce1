/*
 * Draws a full-block line outline in each target's own colour for every target in the
 * chunk-grouped render list, placed relative to the camera and written into the treasure-sense
 * line buffer, then flushes that buffer at once.
 */
package com.ixvavan.kaleidoscope_world_liquor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TreasureSenseOutlineRenderer {
    /**
     * Line width passed to ShapeRenderer for every outline.
     */
    private static final float LINE_WIDTH = 3.0f;

    public static void render(
            PoseStack poseStack,
            MultiBufferSource.BufferSource bufferSource,
            Vec3 cameraPos,
            Map<ChunkPos, Set<TreasureSenseRenderTarget>> renderList
    ) {
        // Any missing argument or an empty list makes the call do nothing, so callers need not
        // check first.
        if (poseStack == null || bufferSource == null || cameraPos == null || renderList == null || renderList.isEmpty()) {
            return;
        }

        VertexConsumer buffer = bufferSource.getBuffer(TreasureSensePipeline.TREASURE_SENSE_LINES);
        // One unit-cube shape is reused for every target, since each outline is a whole block.
        VoxelShape boxShape = Shapes.block();

        for (Map.Entry<ChunkPos, Set<TreasureSenseRenderTarget>> entry : renderList.entrySet()) {
            for (TreasureSenseRenderTarget target : entry.getValue()) {
                // Null entries are skipped instead of aborting the whole pass.
                if (target == null) {
                    continue;
                }

                // Vertices are camera-relative: a target at x 100 with the camera at 99.5 is drawn
                // at 0.5.
                double renderX = target.x() - cameraPos.x;
                double renderY = target.y() - cameraPos.y;
                double renderZ = target.z() - cameraPos.z;

                ShapeRenderer.renderShape(
                        poseStack,
                        buffer,
                        boxShape,
                        renderX,
                        renderY,
                        renderZ,
                        target.color(),
                        LINE_WIDTH
                );
            }
        }

        // Ending the batch here draws the lines during the current render stage instead of at a
        // later flush.
        bufferSource.endLastBatch();
    }
}
