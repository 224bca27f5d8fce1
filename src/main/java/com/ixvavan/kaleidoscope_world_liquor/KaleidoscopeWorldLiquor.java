/*
 * Mod entry point: the constructor attaches every deferred register and registration helper to the
 * mod event bus, adds listeners for networking, drink block entity types and the treasure-sense
 * render pipeline, and then enables the carryon, kaleidoscope_contraption, create and smc
 * integrations depending on which of those mods ModList reports as loaded. Game-bus listeners are
 * added for server ticks, server stop and server start, and modLoc builds identifiers in this
 * mod's namespace.
 */
package com.ixvavan.kaleidoscope_world_liquor;

import com.ixvavan.kaleidoscope_world_liquor.client.renderer.TreasureSensePipeline;
import com.ixvavan.kaleidoscope_world_liquor.compat.carryon.CarryOnCompat;
import com.ixvavan.kaleidoscope_world_liquor.compat.create.ContraptionVirtualBlockEntities;
import com.ixvavan.kaleidoscope_world_liquor.compat.create.network.ContraptionNetwork;
import com.ixvavan.kaleidoscope_world_liquor.compat.kaleidoscope_contraption.KaleidoscopeContraptionCompat;
import com.ixvavan.kaleidoscope_world_liquor.event.DrinkBlockEntityTypeEventHandler;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlockEntities;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks;
import com.ixvavan.kaleidoscope_world_liquor.init.ModCreativeModeTabs;
import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;
import com.ixvavan.kaleidoscope_world_liquor.init.ModEntities;
import com.ixvavan.kaleidoscope_world_liquor.init.ModFuels;
import com.ixvavan.kaleidoscope_world_liquor.init.ModItems;
import com.ixvavan.kaleidoscope_world_liquor.init.ModLootModifiers;
import com.ixvavan.kaleidoscope_world_liquor.init.ModPaintings;
import com.ixvavan.kaleidoscope_world_liquor.init.ModRecipes;
import com.ixvavan.kaleidoscope_world_liquor.init.ModSounds;
import com.ixvavan.kaleidoscope_world_liquor.init.smc.SMCCreativeTabEvents;
import com.ixvavan.kaleidoscope_world_liquor.init.smc.SMCItems;
import com.ixvavan.kaleidoscope_world_liquor.init.smc.SMCLootFunctionTypes;
import com.ixvavan.kaleidoscope_world_liquor.init.smc.SMCLootTableEvents;
import com.ixvavan.kaleidoscope_world_liquor.network.NetworkHandler;
import com.mojang.logging.LogUtils;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterRenderPipelinesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.slf4j.Logger;

/**
 * The loader matches this annotation's id to the mod and calls the constructor with the mod's
 * event bus and container.
 */
@Mod(KaleidoscopeWorldLiquor.MODID)
public class KaleidoscopeWorldLiquor {
    public static final String MODID = "kaleidoscope_world_liquor";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Everything here runs once, when the mod is constructed, so each register has to be attached
     * to the mod bus now to take part in the later registration events.
     */
    public KaleidoscopeWorldLiquor(IEventBus modEventBus, ModContainer modContainer) {
        // The freezer and its recipes use NeoForge's milk fluid, which is only registered on request.
        NeoForgeMod.enableMilkFluid();
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModEffects.register(modEventBus);
        ModCreativeModeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModPaintings.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModLootModifiers.GLOBAL_LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
        ModFuels.register(modEventBus);
        // The method reference alone fixes which event type this listener receives.
        modEventBus.addListener(NetworkHandler::register);
        // Registering a class, not an instance, subscribes only its static @SubscribeEvent
        // methods.
        modEventBus.register(DrinkBlockEntityTypeEventHandler.class);
        modEventBus.addListener(this::registerRenderPipeline);
        // SMCItems adds its items only when smc is absent.
        if (!ModList.get().isLoaded("smc")) {
            SMCItems.register(modEventBus);
        }
        // The smc integrations act only when smc is loaded.
        SMCCreativeTabEvents.register(modEventBus);
        SMCLootFunctionTypes.register(modEventBus);
        // Unlike the two calls above, this one takes no event bus.
        SMCLootTableEvents.register();
        // Compat classes touch the mod's blocks, so they run once registration is over.
        modEventBus.addListener(FMLCommonSetupEvent.class, event -> {
            // These checks run at common setup, so the compat registrations happen after the block
            // registries are filled.
            if (ModList.get().isLoaded("carryon")) {
                CarryOnCompat.register();
            }
            if (ModList.get().isLoaded("kaleidoscope_contraption")) {
                KaleidoscopeContraptionCompat.register();
            }
        });
        // The create listeners are added only when create is loaded; each server tick drives the
        // virtual block entities, and server stop clears them so they do not carry into the next
        // world.
        if (ModList.get().isLoaded("create")) {
            modEventBus.addListener(ContraptionNetwork::register);
            NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, event -> ContraptionVirtualBlockEntities.tickAll(event.getServer()));
            NeoForge.EVENT_BUS.addListener(ServerStoppedEvent.class, event -> ContraptionVirtualBlockEntities.clear());
        }

        // Registering this instance subscribes its non-static @SubscribeEvent methods, such as
        // onServerStarting, on the game bus.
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
     * For example, modLoc("freezer") gives kaleidoscope_world_liquor:freezer.
     */
    public static Identifier modLoc(String name) {
        return Identifier.fromNamespaceAndPath(MODID, name);
    }
}
