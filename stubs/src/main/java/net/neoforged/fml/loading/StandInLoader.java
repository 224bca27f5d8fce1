// Stand-in for FML's mod loader: constructs the mods, fires the loading events in the game's order.
package net.neoforged.fml.loading;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterRenderPipelinesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLoader {
    public static final String MOD_ID = "kaleidoscope_world_liquor";
    public static final Set<String> DEFAULT_MODS = Set.of(MOD_ID, "kaleidoscope_tavern", "create", "kaleidoscope_contraption",
            "jade", "kubejs", "carryon", "kaleidoscope_orchard");
    // These fill the built-in registries in their static init.
    private static final String[] VANILLA = {"net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.material.Fluids",
            "net.minecraft.world.level.block.Blocks", "net.minecraft.world.entity.EntityType", "net.minecraft.world.item.Items",
            "net.minecraft.core.component.DataComponents", "net.minecraft.world.level.storage.loot.functions.LootItemFunctions"};
    private static final Map<String, IEventBus> buses = new LinkedHashMap<>();
    private static StandInGame game;

    static {
        // Without this, log4j-api warns that it has no implementation.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public static StandInGame boot() { return boot(DEFAULT_MODS); }

    public static StandInGame boot(Set<String> modIds) {
        if (game != null) {
            return game;
        }
        try {
            // Mod buses are kept sorted by id with this mod's moved to the end, so every mod-bus
            // event reaches it after all other mods; FML orders mods by their declared
            // dependencies instead.
            new TreeSet<>(modIds).forEach(id -> buses.put(id, BusBuilder.builder().build()));
            buses.remove(MOD_ID);
            buses.put(MOD_ID, BusBuilder.builder().build());
            ModList.of(buses.keySet());
            for (String name : VANILLA) {
                Class.forName(name);
            }
            ClassLoader loader = StandInLoader.class.getClassLoader();
            for (URL url : Collections.list(loader.getResources(""))) {
                Path root = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                        if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/")) {
                            String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                            Class<?> cls = Class.forName(name.substring(0, name.length() - 6), false, loader);
                            Mod mod = cls.getAnnotation(Mod.class);
                            EventBusSubscriber subscriber = cls.getAnnotation(EventBusSubscriber.class);
                            if (mod != null && buses.containsKey(mod.value())) {
                                IEventBus bus = buses.get(mod.value());
                                // Only the first public constructor is used, and every parameter
                                // other than IEventBus gets a ModContainer, where FML also
                                // supplies a Dist.
                                Constructor<?> ctor = cls.getConstructors()[0];
                                ctor.newInstance(Arrays.stream(ctor.getParameterTypes())
                                        .map(type -> type == IEventBus.class ? bus : new ModContainer(mod.value(), bus)).toArray());
                            } else if (subscriber != null) {
                                // A listener fires only on the bus that posts its event.
                                buses.get(subscriber.modid().isEmpty() ? MOD_ID : subscriber.modid()).register(cls);
                                NeoForge.EVENT_BUS.register(cls);
                            }
                        }
                    }
                }
            }
            // RegisterEvent fires only for these registries, one at a time in this order, where
            // NeoForge fires it for every registry.
            Stream.of(Registries.SOUND_EVENT, Registries.FLUID, Registries.MOB_EFFECT, Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM,
                    Registries.BLOCK_ENTITY_TYPE, Registries.RECIPE_TYPE, Registries.RECIPE_SERIALIZER, Registries.LOOT_FUNCTION_TYPE,
                    Registries.DATA_COMPONENT_TYPE, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.key())
                    .forEach(key -> postModBus(new RegisterEvent(key)));
            // Client-only events such as RegisterRenderers are posted on every boot, all in one
            // batch with common setup.
            postModBus(new BlockEntityTypeAddBlocksEvent(), new RegisterCapabilitiesEvent(), new RegisterPayloadHandlersEvent(),
                    new EntityRenderersEvent.RegisterRenderers(), new RegisterRenderPipelinesEvent(), new ModifyDefaultComponentsEvent(),
                    new FMLCommonSetupEvent());
            MinecraftServer server = new MinecraftServer();
            CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(true, server.registryAccess());
            for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> tab : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
                tab.getValue().buildContents(parameters);
                List<ItemStack> parent = new ArrayList<>(tab.getValue().getDisplayItems());
                List<ItemStack> search = new ArrayList<>(tab.getValue().getSearchTabDisplayItems());
                postModBus(new BuildCreativeModeTabContentsEvent(tab.getKey(), parent, search));
                tab.getValue().setDisplayItems(parent, search);
            }
            Minecraft client = Minecraft.getInstance();
            client.level = new ClientLevel(server.registryAccess());
            game = new StandInGame(server, client);
            NeoForge.EVENT_BUS.post(new ServerStartingEvent());
            return game;
        } catch (Exception e) {
            throw new IllegalStateException("Boot failed", e);
        }
    }

    public static void postModBus(Event... events) {
        for (Event event : events) {
            buses.values().forEach(bus -> bus.post(event));
        }
    }
}
