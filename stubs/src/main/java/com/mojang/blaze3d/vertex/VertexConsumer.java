// Stand-in for Blaze3D's VertexConsumer.
package com.mojang.blaze3d.vertex;

/**
 * Only two methods; Minecraft's also sets UV, light, overlay and normal.
 */
public interface VertexConsumer {
    VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z);
    VertexConsumer setColor(int argb);
}
