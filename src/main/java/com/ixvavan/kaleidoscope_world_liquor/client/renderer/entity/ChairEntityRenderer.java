/*
 * Gives the chair entity a client renderer that draws nothing. The game asks it for a render
 * state, which is a bare EntityRenderState carrying only the base entity data. The submit step
 * then receives that state and adds nothing to the collector, so the chair stays invisible while
 * it still exists as an entity.
 */
package com.ixvavan.kaleidoscope_world_liquor.client.renderer.entity;

import com.ixvavan.kaleidoscope_world_liquor.entity.ChairEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;

/**
 * ChairEntity 的最小渲染器——椅子实体不渲染任何东西。
 * 空白渲染：只创建 EntityRenderState，submit 不做任何事。
 */
public class ChairEntityRenderer extends EntityRenderer<ChairEntity, EntityRenderState> {

    public ChairEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }

    @Override
    public void submit(EntityRenderState state, PoseStack poseStack,
                       SubmitNodeCollector submitNodeCollector,
                       CameraRenderState cameraState) {
        // 空白渲染——不渲染任何东西
    }
}
