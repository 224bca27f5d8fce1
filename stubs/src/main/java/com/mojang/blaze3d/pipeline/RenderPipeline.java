// Stand-in for Blaze3D's RenderPipeline: holds the settings, draws nothing.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;
import net.minecraft.resources.Identifier;

public class RenderPipeline {
    private Identifier location;
    private DepthTestFunction depthTestFunction = DepthTestFunction.LEQUAL_DEPTH_TEST;
    private boolean writeDepth = true;

    /**
     * Every snippet here sets both depth fields, so the last one wins; Minecraft's snippets hold
     * optional fields and override only those set.
     */
    public static Builder builder(Snippet... snippets) {
        Builder builder = new Builder();
        for (Snippet snippet : snippets) {
            builder.withDepthTestFunction(snippet.depthTestFunction()).withDepthWrite(snippet.writeDepth());
        }
        return builder;
    }

    public Identifier getLocation() { return location; }
    public DepthTestFunction getDepthTestFunction() { return depthTestFunction; }
    public boolean isWriteDepth() { return writeDepth; }

    public record Snippet(DepthTestFunction depthTestFunction, boolean writeDepth) {}

    public static class Builder {
        private final RenderPipeline pipeline = new RenderPipeline();

        public Builder withLocation(Identifier location) { pipeline.location = location; return this; }
        public Builder withDepthTestFunction(DepthTestFunction function) { pipeline.depthTestFunction = function; return this; }
        public Builder withDepthWrite(boolean writeDepth) { pipeline.writeDepth = writeDepth; return this; }
        public Snippet buildSnippet() { return new Snippet(pipeline.depthTestFunction, pipeline.writeDepth); }
        public RenderPipeline build() { return pipeline; }
    }
}
