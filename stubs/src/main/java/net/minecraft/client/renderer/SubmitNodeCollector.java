// Stand-in for Minecraft's SubmitNodeCollector: records what renderers submit instead of drawing it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.rendertype.RenderType;

public class SubmitNodeCollector {
    @FunctionalInterface
    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer buffer);
    }

    /** One submitted node: what kind, the submitted value, and the pose matrix at submission. */
    public record Submission(String kind, Object value, float[] pose) {
    }

    public record CustomGeometry(RenderType renderType, List<BufferBuilder.Vertex> vertices) {
    }

    public final List<Submission> submissions = new ArrayList<>();

    public void record(String kind, Object value, PoseStack poseStack) {
        submissions.add(new Submission(kind, value, poseStack.last().matrix()));
    }

    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
        BufferBuilder buffer = new BufferBuilder(renderType.mode());
        renderer.render(poseStack.last(), buffer);
        record("custom_geometry", new CustomGeometry(renderType, List.copyOf(buffer.vertices)), poseStack);
    }

    public List<Object> submitted(String kind) {
        List<Object> out = new ArrayList<>();
        for (Submission s : submissions) {
            if (s.kind().equals(kind)) {
                out.add(s.value());
            }
        }
        return out;
    }

    public void clear() {
        submissions.clear();
    }
}
