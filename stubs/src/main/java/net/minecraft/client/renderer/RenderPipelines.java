// Stand-in for Minecraft's RenderPipelines.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class RenderPipelines {
    /**
     * This snippet is empty, unlike Minecraft's lines snippet.
     */
    public static final RenderPipeline.Snippet LINES_SNIPPET = RenderPipeline.builder().buildSnippet();
}
