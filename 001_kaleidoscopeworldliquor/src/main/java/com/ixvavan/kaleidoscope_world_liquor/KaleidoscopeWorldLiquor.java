package com.ixvavan.kaleidoscope_world_liquor;

import com.ixvavan.kaleidoscope_world_liquor.client.renderer.TreasureSensePipeline;
import com.ixvavan.kaleidoscope_world_liquor.event.DrinkBlockEntityTypeEventHandler;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks;
import com.ixvavan.kaleidoscope_world_liquor.init.ModCreativeModeTabs;
import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;
import com.ixvavan.kaleidoscope_world_liquor.init.ModEntities;
import com.ixvavan.kaleidoscope_world_liquor.init.ModItems;
import com.ixvavan.kaleidoscope_world_liquor.init.ModPaintings;
import com.ixvavan.kaleidoscope_world_liquor.init.ModSounds;
import com.ixvavan.kaleidoscope_world_liquor.init.smc.SMCItems;
import com.mojang.logging.LogUtils;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterRenderPipelinesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

/**
 * Mod entry point. The constructor attaches every registry to the mod event bus and then
 * subscribes this instance to the game event bus.
 */
@Mod(KaleidoscopeWorldLiquor.MODID)
public class KaleidoscopeWorldLiquor {
    public static final String MODID = "kaleidoscope_world_liquor";
    public static final Logger LOGGER = LogUtils.getLogger();

    public KaleidoscopeWorldLiquor(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModEffects.register(modEventBus);
        ModCreativeModeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModPaintings.register(modEventBus);
        modEventBus.register(DrinkBlockEntityTypeEventHandler.class);
        // Render pipelines are registered through the mod bus, so this listener goes here and not
        // on NeoForge.EVENT_BUS.
        modEventBus.addListener(this::registerRenderPipeline);
        // SMCItems are registered only when no mod with the id "smc" is loaded.
        if (!ModList.get().isLoaded("smc")) {
            SMCItems.register(modEventBus);
        }

        // Subscribes the @SubscribeEvent instance methods, such as onServerStarting, to game
        // events. The mod-bus registrations above do not cover these.
        NeoForge.EVENT_BUS.register(this);
    }

    private void registerRenderPipeline(RegisterRenderPipelinesEvent event) {
        TreasureSensePipeline.register(event);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Builds an identifier in this mod's namespace. For example, modLoc("x") gives
     * kaleidoscope_world_liquor:x.
     */
    public static Identifier modLoc(String name) {
        return Identifier.fromNamespaceAndPath(MODID, name);
    }
}
