/*
 * Registers, on the client side only, a block entity renderer for each of three block entity
 * types: the freezer, the bar cabinet and the bar cellar cabinet. This happens when NeoForge fires
 * the renderer registration event, and each renderer is created through its constructor reference,
 * which serves as the renderer provider.
 */
package com.ixvavan.kaleidoscope_world_liquor.client;

import com.ixvavan.kaleidoscope_world_liquor.client.renderer.block.BarCabinetBlockEntityRender;
import com.ixvavan.kaleidoscope_world_liquor.client.renderer.block.BarCellarCabinetBlockEntityRender;
import com.ixvavan.kaleidoscope_world_liquor.client.renderer.block.FreezerBlockEntityRender;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlockEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "kaleidoscope_world_liquor", value = Dist.CLIENT)
public class ClientSetup {

    /**
     * The method is static because the annotation subscribes the class itself, so the bus only
     * calls static handlers.
     */
    @SubscribeEvent
    public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.FREEZER_BE.get(), FreezerBlockEntityRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.BAR_CABINET_BE.get(), BarCabinetBlockEntityRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.BAR_CELLAR_CABINET_BE.get(), BarCellarCabinetBlockEntityRender::new);
    }

}
