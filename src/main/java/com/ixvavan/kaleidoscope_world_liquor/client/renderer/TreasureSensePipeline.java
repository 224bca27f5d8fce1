/*
 * Builds a single line render pipeline from the vanilla lines snippet and wraps it in a named
 * render type that drawing code uses. The register method hands that same pipeline object to the
 * pipeline registration event.
 */
package com.ixvavan.kaleidoscope_world_liquor.client.renderer;

import com.ixvavan.kaleidoscope_world_liquor.KaleidoscopeWorldLiquor;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;

import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.neoforged.neoforge.client.event.RegisterRenderPipelinesEvent;

/**
 * 寻宝感知描边：普通线段管线，但不做深度测试也不写深度，所以隔着方块也能看到。
 */
public final class TreasureSensePipeline {
    /**
     * Built once when the class loads. The render type below and register both refer to this one
     * instance.
     */
    private static final RenderPipeline TREASURE_SENSE_LINES_PIPELINE = RenderPipeline.builder(RenderPipelines.LINES_SNIPPET)
            .withLocation(KaleidoscopeWorldLiquor.modLoc("pipeline/treasure_sense_lines"))
            .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
            .withDepthWrite(false)
            .build();

    /**
     * The render setup is derived from the pipeline, so the render type draws with the pipeline's
     * depth settings.
     */
    public static final RenderType TREASURE_SENSE_LINES = RenderType.create("kaleidoscope_world_liquor_treasure_sense_lines",
            RenderSetup.builder(TREASURE_SENSE_LINES_PIPELINE).createRenderSetup());

    private TreasureSensePipeline() {
    }

    public static void register(RegisterRenderPipelinesEvent event) {
        event.registerPipeline(TREASURE_SENSE_LINES_PIPELINE);
    }
}
