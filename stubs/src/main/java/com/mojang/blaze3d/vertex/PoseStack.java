// Stand-in for Blaze3D's PoseStack (plain, for running the mod here).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose());
    }

    public void pushPose() {
        poses.push(poses.peek().copy());
    }

    public void popPose() {
        if (poses.size() <= 1) {
            throw new IllegalStateException("popPose without pushPose");
        }
        poses.pop();
    }

    public Pose last() {
        return poses.peek();
    }

    public boolean isEmpty() {
        return poses.size() == 1;
    }

    public int depth() {
        return poses.size() - 1;
    }

    public void translate(double x, double y, double z) {
        translate((float) x, (float) y, (float) z);
    }

    public void translate(float x, float y, float z) {
        last().multiply(Pose.translation(x, y, z));
    }

    public void scale(float x, float y, float z) {
        last().multiply(Pose.scaling(x, y, z));
    }

    /** Rotation by degrees around the axis (ax, ay, az). */
    public void rotateAround(float degrees, float ax, float ay, float az) {
        last().multiply(Pose.rotation(degrees, ax, ay, az));
    }

    public static final class Pose {
        // column-major affine 4x4 matrix: m[col * 4 + row]
        private final float[] m = new float[16];

        Pose() {
            m[0] = m[5] = m[10] = m[15] = 1f;
        }

        public Pose copy() {
            Pose p = new Pose();
            System.arraycopy(m, 0, p.m, 0, 16);
            return p;
        }

        public float[] matrix() {
            return m.clone();
        }

        public float[] transform(float x, float y, float z) {
            return new float[] {
                    m[0] * x + m[4] * y + m[8] * z + m[12],
                    m[1] * x + m[5] * y + m[9] * z + m[13],
                    m[2] * x + m[6] * y + m[10] * z + m[14]};
        }

        public float[] transformNormal(float x, float y, float z) {
            float nx = m[0] * x + m[4] * y + m[8] * z;
            float ny = m[1] * x + m[5] * y + m[9] * z;
            float nz = m[2] * x + m[6] * y + m[10] * z;
            float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
            return len == 0 ? new float[] {nx, ny, nz} : new float[] {nx / len, ny / len, nz / len};
        }

        void multiply(Pose o) {
            float[] r = new float[16];
            for (int c = 0; c < 4; c++) {
                for (int row = 0; row < 4; row++) {
                    float s = 0;
                    for (int k = 0; k < 4; k++) {
                        s += m[k * 4 + row] * o.m[c * 4 + k];
                    }
                    r[c * 4 + row] = s;
                }
            }
            System.arraycopy(r, 0, m, 0, 16);
        }

        static Pose translation(float x, float y, float z) {
            Pose p = new Pose();
            p.m[12] = x;
            p.m[13] = y;
            p.m[14] = z;
            return p;
        }

        static Pose scaling(float x, float y, float z) {
            Pose p = new Pose();
            p.m[0] = x;
            p.m[5] = y;
            p.m[10] = z;
            return p;
        }

        static Pose rotation(float degrees, float ax, float ay, float az) {
            float len = (float) Math.sqrt(ax * ax + ay * ay + az * az);
            ax /= len;
            ay /= len;
            az /= len;
            double a = Math.toRadians(degrees);
            float c = (float) Math.cos(a);
            float s = (float) Math.sin(a);
            float t = 1 - c;
            Pose p = new Pose();
            p.m[0] = t * ax * ax + c;
            p.m[1] = t * ax * ay + s * az;
            p.m[2] = t * ax * az - s * ay;
            p.m[4] = t * ax * ay - s * az;
            p.m[5] = t * ay * ay + c;
            p.m[6] = t * ay * az + s * ax;
            p.m[8] = t * ax * az + s * ay;
            p.m[9] = t * ay * az - s * ax;
            p.m[10] = t * az * az + c;
            return p;
        }
    }
}
