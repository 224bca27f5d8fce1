// Stand-in for Blaze3D's RenderPipeline: a plain value holding the pipeline's settings (nothing is drawn here).
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.Optional;
import net.minecraft.resources.Identifier;

public class RenderPipeline {
    private final Identifier location;
    private final Identifier vertexShader;
    private final Identifier fragmentShader;
    private final VertexFormat vertexFormat;
    private final VertexFormat.Mode vertexFormatMode;
    private final DepthTestFunction depthTestFunction;
    private final boolean writeDepth;
    private final boolean writeColor;
    private final boolean cull;
    private final Optional<BlendFunction> blendFunction;

    private RenderPipeline(Builder b) {
        this.location = b.location;
        this.vertexShader = b.vertexShader;
        this.fragmentShader = b.fragmentShader;
        this.vertexFormat = b.vertexFormat;
        this.vertexFormatMode = b.vertexFormatMode;
        this.depthTestFunction = b.depthTestFunction == null ? DepthTestFunction.LEQUAL_DEPTH_TEST : b.depthTestFunction;
        this.writeDepth = b.writeDepth == null || b.writeDepth;
        this.writeColor = b.writeColor == null || b.writeColor;
        this.cull = b.cull == null || b.cull;
        this.blendFunction = b.blendFunction == null ? Optional.empty() : b.blendFunction;
    }

    public static Builder builder(Snippet... snippets) {
        Builder b = new Builder();
        for (Snippet s : snippets) {
            b.apply(s);
        }
        return b;
    }

    public Identifier getLocation() {
        return location;
    }

    public Identifier getVertexShader() {
        return vertexShader;
    }

    public Identifier getFragmentShader() {
        return fragmentShader;
    }

    public VertexFormat getVertexFormat() {
        return vertexFormat;
    }

    public VertexFormat.Mode getVertexFormatMode() {
        return vertexFormatMode;
    }

    public DepthTestFunction getDepthTestFunction() {
        return depthTestFunction;
    }

    public boolean isWriteDepth() {
        return writeDepth;
    }

    public boolean isWriteColor() {
        return writeColor;
    }

    public boolean isCull() {
        return cull;
    }

    public Optional<BlendFunction> getBlendFunction() {
        return blendFunction;
    }

    @Override
    public String toString() {
        return String.valueOf(location);
    }

    public record Snippet(Identifier vertexShader, Identifier fragmentShader, VertexFormat vertexFormat,
                          VertexFormat.Mode vertexFormatMode, DepthTestFunction depthTestFunction, Boolean writeDepth,
                          Boolean writeColor, Boolean cull, Optional<BlendFunction> blendFunction) {
    }

    public static class Builder {
        private Identifier location;
        private Identifier vertexShader;
        private Identifier fragmentShader;
        private VertexFormat vertexFormat;
        private VertexFormat.Mode vertexFormatMode;
        private DepthTestFunction depthTestFunction;
        private Boolean writeDepth;
        private Boolean writeColor;
        private Boolean cull;
        private Optional<BlendFunction> blendFunction;

        private void apply(Snippet s) {
            if (s.vertexShader() != null) vertexShader = s.vertexShader();
            if (s.fragmentShader() != null) fragmentShader = s.fragmentShader();
            if (s.vertexFormat() != null) vertexFormat = s.vertexFormat();
            if (s.vertexFormatMode() != null) vertexFormatMode = s.vertexFormatMode();
            if (s.depthTestFunction() != null) depthTestFunction = s.depthTestFunction();
            if (s.writeDepth() != null) writeDepth = s.writeDepth();
            if (s.writeColor() != null) writeColor = s.writeColor();
            if (s.cull() != null) cull = s.cull();
            if (s.blendFunction() != null) blendFunction = s.blendFunction();
        }

        public Builder withLocation(Identifier location) {
            this.location = location;
            return this;
        }

        public Builder withLocation(String location) {
            return withLocation(Identifier.withDefaultNamespace(location));
        }

        public Builder withVertexShader(Identifier shader) {
            this.vertexShader = shader;
            return this;
        }

        public Builder withVertexShader(String shader) {
            return withVertexShader(Identifier.withDefaultNamespace(shader));
        }

        public Builder withFragmentShader(Identifier shader) {
            this.fragmentShader = shader;
            return this;
        }

        public Builder withFragmentShader(String shader) {
            return withFragmentShader(Identifier.withDefaultNamespace(shader));
        }

        public Builder withVertexFormat(VertexFormat format, VertexFormat.Mode mode) {
            this.vertexFormat = format;
            this.vertexFormatMode = mode;
            return this;
        }

        public Builder withDepthTestFunction(DepthTestFunction function) {
            this.depthTestFunction = function;
            return this;
        }

        public Builder withDepthWrite(boolean writeDepth) {
            this.writeDepth = writeDepth;
            return this;
        }

        public Builder withColorWrite(boolean writeColor) {
            this.writeColor = writeColor;
            return this;
        }

        public Builder withCull(boolean cull) {
            this.cull = cull;
            return this;
        }

        public Builder withBlend(BlendFunction blend) {
            this.blendFunction = Optional.of(blend);
            return this;
        }

        public Builder withoutBlend() {
            this.blendFunction = Optional.empty();
            return this;
        }

        public Snippet buildSnippet() {
            return new Snippet(vertexShader, fragmentShader, vertexFormat, vertexFormatMode, depthTestFunction,
                    writeDepth, writeColor, cull, blendFunction);
        }

        public RenderPipeline build() {
            if (location == null) {
                throw new IllegalStateException("Pipeline has no location");
            }
            if (vertexFormat == null || vertexFormatMode == null) {
                throw new IllegalStateException("Pipeline " + location + " has no vertex format");
            }
            return new RenderPipeline(this);
        }
    }
}
