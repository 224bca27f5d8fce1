// Stand-in for Blaze3D's VertexConsumer (plain, for running the mod here).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(int argb);

    VertexConsumer setNormal(float x, float y, float z);

    VertexConsumer setLineWidth(float width);

    VertexConsumer setUv(float u, float v);

    VertexConsumer setLight(int light);

    VertexConsumer setOverlay(int overlay);

    default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        float[] p = pose.transform(x, y, z);
        return addVertex(p[0], p[1], p[2]);
    }

    default VertexConsumer setColor(int r, int g, int b, int a) {
        return setColor((a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255));
    }

    default VertexConsumer setColor(float r, float g, float b, float a) {
        return setColor((int) (r * 255f), (int) (g * 255f), (int) (b * 255f), (int) (a * 255f));
    }

    default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
        float[] n = pose.transformNormal(x, y, z);
        return setNormal(n[0], n[1], n[2]);
    }
}
