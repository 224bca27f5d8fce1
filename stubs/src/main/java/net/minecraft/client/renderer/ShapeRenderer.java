// Stand-in for Minecraft's ShapeRenderer: emits the line vertices of a shape's box edges.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShapeRenderer {
    public static void renderShape(PoseStack poseStack, VertexConsumer buffer, VoxelShape shape,
                                   double x, double y, double z, int color, float lineWidth) {
        for (AABB box : shape.toAabbs()) {
            double[][] sides = {{x + box.minX, x + box.maxX}, {y + box.minY, y + box.maxY}, {z + box.minZ, z + box.maxZ}};
            // corners by bits (1: max x, 2: max y, 4: max z); an edge joins corners one bit apart
            for (int corner = 0; corner < 8; corner++) {
                for (int bit = 1; bit < 8; bit <<= 1) {
                    if ((corner & bit) == 0) {
                        for (int end : new int[] {corner, corner | bit}) {
                            buffer.addVertex(poseStack.last(), (float) sides[0][end & 1], (float) sides[1][end >> 1 & 1],
                                    (float) sides[2][end >> 2]).setColor(color);
                        }
                    }
                }
            }
        }
    }
}
