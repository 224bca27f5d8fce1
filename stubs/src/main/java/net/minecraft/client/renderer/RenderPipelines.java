// Stand-in for Minecraft's RenderPipelines (plain values, for running the mod here).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.ArrayList;
import java.util.List;

public class RenderPipelines {
    /** Every pipeline made known to the game: the built-in ones and those registered by mods. */
    public static final List<RenderPipeline> REGISTERED = new ArrayList<>();

    public static final RenderPipeline.Snippet MATRICES_PROJECTION_SNIPPET = RenderPipeline.builder().buildSnippet();
    public static final RenderPipeline.Snippet LINES_SNIPPET = RenderPipeline.builder(MATRICES_PROJECTION_SNIPPET)
            .withVertexShader("core/rendertype_lines")
            .withFragmentShader("core/rendertype_lines")
            .withBlend(BlendFunction.TRANSLUCENT)
            .withCull(false)
            .withVertexFormat(DefaultVertexFormat.POSITION_COLOR_NORMAL_LINE_WIDTH, VertexFormat.Mode.LINES)
            .buildSnippet();
    public static final RenderPipeline LINES = register(RenderPipeline.builder(LINES_SNIPPET)
            .withLocation("pipeline/lines").build());

    public static RenderPipeline register(RenderPipeline pipeline) {
        REGISTERED.add(pipeline);
        return pipeline;
    }

    public static boolean isRegistered(RenderPipeline pipeline) {
        return REGISTERED.contains(pipeline);
    }
}
