// Stand-in for Blaze3D's PoseStack. Poses hold translation and scale only.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(0, 0, 0, 1, 1, 1)); }
    public void pushPose() { poses.push(last()); }
    public void popPose() { poses.pop(); }
    public Pose last() { return poses.peek(); }

    public void translate(double x, double y, double z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x + p.scaleX * (float) x, p.y + p.scaleY * (float) y, p.z + p.scaleZ * (float) z, p.scaleX, p.scaleY, p.scaleZ));
    }

    public void scale(float x, float y, float z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x, p.y, p.z, p.scaleX * x, p.scaleY * y, p.scaleZ * z));
    }

    public record Pose(float x, float y, float z, float scaleX, float scaleY, float scaleZ) {}
}
