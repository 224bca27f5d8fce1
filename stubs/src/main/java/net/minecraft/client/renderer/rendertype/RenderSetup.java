// Stand-in for Minecraft's RenderSetup (plain values, for running the mod here).
package net.minecraft.client.renderer.rendertype;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public record RenderSetup(RenderPipeline pipeline, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload) {
    public static Builder builder(RenderPipeline pipeline) {
        return new Builder(pipeline);
    }

    public static class Builder {
        private final RenderPipeline pipeline;
        private int bufferSize = 1536;
        private boolean affectsCrumbling;
        private boolean sortOnUpload;

        Builder(RenderPipeline pipeline) {
            this.pipeline = pipeline;
        }

        public Builder bufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        public Builder affectsCrumbling() {
            this.affectsCrumbling = true;
            return this;
        }

        public Builder sortOnUpload() {
            this.sortOnUpload = true;
            return this;
        }

        public RenderSetup createRenderSetup() {
            return new RenderSetup(pipeline, bufferSize, affectsCrumbling, sortOnUpload);
        }
    }
}
