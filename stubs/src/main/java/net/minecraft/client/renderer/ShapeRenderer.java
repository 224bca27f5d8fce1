// Stand-in for Minecraft's ShapeRenderer: emits the line vertices of a shape's box edges.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShapeRenderer {
    public static void renderShape(PoseStack poseStack, VertexConsumer buffer, VoxelShape shape,
                                   double x, double y, double z, int color, float lineWidth) {
        PoseStack.Pose pose = poseStack.last();
        for (AABB box : shape.toAabbs()) {
            double[][] c = {
                    {box.minX, box.minY, box.minZ}, {box.maxX, box.minY, box.minZ},
                    {box.minX, box.maxY, box.minZ}, {box.maxX, box.maxY, box.minZ},
                    {box.minX, box.minY, box.maxZ}, {box.maxX, box.minY, box.maxZ},
                    {box.minX, box.maxY, box.maxZ}, {box.maxX, box.maxY, box.maxZ}};
            int[][] edges = {
                    {0, 1}, {2, 3}, {4, 5}, {6, 7},
                    {0, 2}, {1, 3}, {4, 6}, {5, 7},
                    {0, 4}, {1, 5}, {2, 6}, {3, 7}};
            for (int[] e : edges) {
                line(pose, buffer, c[e[0]], c[e[1]], x, y, z, color, lineWidth);
            }
        }
    }

    private static void line(PoseStack.Pose pose, VertexConsumer buffer, double[] a, double[] b,
                             double x, double y, double z, int color, float lineWidth) {
        float dx = (float) (b[0] - a[0]);
        float dy = (float) (b[1] - a[1]);
        float dz = (float) (b[2] - a[2]);
        float len = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len > 0) {
            dx /= len;
            dy /= len;
            dz /= len;
        }
        buffer.addVertex(pose, (float) (a[0] + x), (float) (a[1] + y), (float) (a[2] + z))
                .setColor(color).setNormal(pose, dx, dy, dz).setLineWidth(lineWidth);
        buffer.addVertex(pose, (float) (b[0] + x), (float) (b[1] + y), (float) (b[2] + z))
                .setColor(color).setNormal(pose, dx, dy, dz).setLineWidth(lineWidth);
    }
}
