/*
 * On the client only, binds the chair entity type to its renderer when the renderer registration
 * event fires. The constructor reference lets the game build a ChairEntityRenderer from its
 * provider context when renderers are created.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import com.ixvavan.kaleidoscope_world_liquor.client.renderer.entity.ChairEntityRenderer;
import com.ixvavan.kaleidoscope_world_liquor.entity.ChairEntity;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(value = Dist.CLIENT)
public class ModEntitiesRender {

    @SubscribeEvent
    public static void onEntityRenderers(EntityRenderersEvent.RegisterRenderers evt) {
        EntityRenderers.register(ChairEntity.TYPE, ChairEntityRenderer::new);
    }
}
