// Stand-in for Minecraft's MultiBufferSource: ended batches of recorded vertices are kept as "drawn".
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.rendertype.RenderType;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    record Vertex(float x, float y, float z, int color) {}

    record Batch(RenderType renderType, List<Vertex> vertices) implements VertexConsumer {
        @Override
        public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
            Vector3f position = pose.pose().transformPosition(x, y, z, new Vector3f());
            vertices.add(new Vertex(position.x, position.y, position.z, 0));
            return this;
        }

        @Override
        public VertexConsumer setColor(int argb) {
            Vertex last = vertices.removeLast();
            vertices.add(new Vertex(last.x(), last.y(), last.z(), argb));
            return this;
        }
    }

    class BufferSource implements MultiBufferSource {
        public final List<Batch> drawn = new ArrayList<>();
        private Batch building;

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            if (building == null || building.renderType() != renderType) {
                endLastBatch();
                building = new Batch(renderType, new ArrayList<>());
            }
            return building;
        }

        public void endLastBatch() {
            if (building != null && !building.vertices().isEmpty()) {
                // The batch is kept in drawn to be read back, whereas Minecraft uploads and draws
                // it.
                drawn.add(building);
            }
            building = null;
        }
    }
}
