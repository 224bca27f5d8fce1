// Stand-in for Minecraft's MultiBufferSource: buffers record their vertices, ended batches are kept as "drawn".
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.rendertype.RenderType;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    static BufferSource immediate() {
        return new BufferSource();
    }

    class BufferSource implements MultiBufferSource {
        public record Batch(RenderType renderType, List<BufferBuilder.Vertex> vertices) {
        }

        private final Map<RenderType, BufferBuilder> building = new LinkedHashMap<>();
        private RenderType lastType;
        public final List<Batch> drawn = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            if (lastType != null && lastType != renderType) {
                endBatch(lastType);
            }
            lastType = renderType;
            return building.computeIfAbsent(renderType, t -> new BufferBuilder(t.mode()));
        }

        public void endLastBatch() {
            if (lastType != null) {
                endBatch(lastType);
                lastType = null;
            }
        }

        public void endBatch(RenderType renderType) {
            BufferBuilder builder = building.remove(renderType);
            if (builder != null && !builder.vertices.isEmpty()) {
                drawn.add(new Batch(renderType, List.copyOf(builder.vertices)));
            }
            if (renderType == lastType) {
                lastType = null;
            }
        }

        public void endBatch() {
            for (RenderType type : List.copyOf(building.keySet())) {
                endBatch(type);
            }
            lastType = null;
        }

        /** Vertices still waiting in an open batch (not yet ended). */
        public List<BufferBuilder.Vertex> pending(RenderType renderType) {
            BufferBuilder builder = building.get(renderType);
            return builder == null ? List.of() : List.copyOf(builder.vertices);
        }

        public List<BufferBuilder.Vertex> drawnVertices(RenderType renderType) {
            List<BufferBuilder.Vertex> out = new ArrayList<>();
            for (Batch b : drawn) {
                if (b.renderType() == renderType) {
                    out.addAll(b.vertices());
                }
            }
            return out;
        }

        public void clear() {
            building.clear();
            drawn.clear();
            lastType = null;
        }
    }
}
