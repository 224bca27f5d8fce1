// Stand-in for FML's mod loader (plain, for running the mod here): finds the @Mod classes, builds the buses,
// constructs the mods, fires the loading events in the game's order and starts a server and a client.
package net.neoforged.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterRenderPipelinesEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class StandInLoader {
    public static final String MOD_ID = "kaleidoscope_world_liquor";
    /** Loaded by boot(): the mod and every stand-in mod except smc. */
    public static final Set<String> DEFAULT_MODS = Set.of(MOD_ID, "kaleidoscope_tavern", "create", "kaleidoscope_contraption",
            "jade", "kubejs", "carryon", "kaleidoscope_orchard");
    private static final String MOD_DESC = "Lnet/neoforged/fml/common/Mod;";
    private static final String SUBSCRIBER_DESC = "Lnet/neoforged/fml/common/EventBusSubscriber;";
    /** Vanilla holders that fill the built-in registries in their static init; loaded before the mods. */
    private static final String[] VANILLA = {"net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.material.Fluids",
            "net.minecraft.world.effect.MobEffects", "net.minecraft.world.level.block.Blocks", "net.minecraft.world.entity.EntityType",
            "net.minecraft.world.item.Items", "net.minecraft.world.level.block.entity.BlockEntityType",
            "net.minecraft.world.item.crafting.RecipeType", "net.minecraft.world.item.crafting.RecipeSerializer",
            "net.minecraft.core.component.DataComponents", "net.minecraft.world.item.CreativeModeTabs",
            "net.neoforged.neoforge.common.NeoForgeMod", "net.minecraft.world.level.storage.loot.functions.LootItemFunctions"};
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.SOUND_EVENT, Registries.FLUID,
            Registries.MOB_EFFECT, Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE,
            Registries.RECIPE_TYPE, Registries.RECIPE_SERIALIZER, Registries.LOOT_FUNCTION_TYPE, Registries.DATA_COMPONENT_TYPE,
            Registries.CREATIVE_MODE_TAB);

    private static StandInGame game;
    private static Set<String> bootedIds;

    static {
        // The bus logs through log4j-api; without log4j-core its simple logger is used, minus the warning.
        if (System.getProperty("log4j2.loggerContextFactory") == null) {
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        }
    }

    private StandInLoader() {
    }

    public static StandInGame boot() {
        return boot(DEFAULT_MODS);
    }

    /** Boots with the default mods plus the given ones, e.g. bootWith("smc"). */
    public static StandInGame bootWith(String... extraIds) {
        Set<String> ids = new LinkedHashSet<>(DEFAULT_MODS);
        Collections.addAll(ids, extraIds);
        return boot(ids);
    }

    /** Boots with exactly these mod ids (the mod itself is always loaded). A JVM boots once. */
    public static synchronized StandInGame boot(Set<String> modIds) {
        Set<String> ids = new LinkedHashSet<>(modIds);
        ids.add(MOD_ID);
        if (game != null) {
            if (!ids.equals(bootedIds)) {
                throw new IllegalStateException("Already booted with " + bootedIds + "; one boot per JVM");
            }
            return game;
        }
        bootedIds = ids;
        game = new Loading(ids).run();
        return game;
    }

    public static StandInGame game() {
        if (game == null) {
            throw new IllegalStateException("StandInLoader.boot() has not run");
        }
        return game;
    }

    private static final class Loading {
        private final Set<String> ids;
        private final Map<String, String> modClasses = new TreeMap<>();
        private final Map<String, Subscriber> subscribers = new TreeMap<>();
        private final Map<String, ModContainer> containers = new LinkedHashMap<>();

        Loading(Set<String> ids) {
            this.ids = ids;
        }

        StandInGame run() {
            scan();
            List<String> order = new ArrayList<>();
            ids.stream().filter(id -> !id.equals(MOD_ID)).sorted().forEach(order::add);
            order.add(MOD_ID);
            for (String id : order) {
                IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
                containers.put(id, new ModContainer(id, bus));
            }
            ModList.of(containers.values());
            for (String name : VANILLA) {
                initClass(name);
            }
            initClass(NeoForgeRegistries.class.getName());

            for (ModContainer container : containers.values()) {
                String className = modClasses.get(container.getModId());
                if (className != null) {
                    construct(className, container);
                }
            }
            for (Map.Entry<String, Subscriber> entry : subscribers.entrySet()) {
                registerSubscriber(entry.getKey(), entry.getValue());
            }

            List<ResourceKey<? extends Registry<?>>> registries = new ArrayList<>(REGISTRY_ORDER);
            for (Registry<?> registry : BuiltInRegistries.all()) {
                if (!registries.contains(registry.key())) {
                    registries.add(registry.key());
                }
            }
            for (ResourceKey<? extends Registry<?>> key : registries) {
                Registry<?> registry = BuiltInRegistries.lookup(key);
                if (registry != null) {
                    postModBus(new RegisterEvent(key, registry));
                }
            }
            postModBus(new BlockEntityTypeAddBlocksEvent());
            postModBus(new RegisterCapabilitiesEvent());
            postModBus(new RegisterPayloadHandlersEvent());
            postModBus(new EntityRenderersEvent.RegisterRenderers());
            postModBus(new RegisterRenderPipelinesEvent());
            ModifyDefaultComponentsEvent components = new ModifyDefaultComponentsEvent();
            postModBus(components);
            components.applyPatches();
            postModBus(new FMLCommonSetupEvent());
            postModBus(new FMLClientSetupEvent());

            MinecraftServer server = StandInServerData.createServer();
            buildCreativeTabs(server);
            Minecraft client = StandInClient.create(server.registryAccess());
            StandInGame started = new StandInGame(server, client, containers);
            game = started;
            NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
            NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
            return started;
        }

        /** Each tab's list: its own generator first, then BuildCreativeModeTabContentsEvent on the mod buses. */
        private void buildCreativeTabs(MinecraftServer server) {
            CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(true, server.registryAccess());
            for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> entry : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
                CreativeModeTab tab = entry.getValue();
                tab.buildContents(parameters);
                List<ItemStack> parent = new ArrayList<>(tab.getDisplayItems());
                List<ItemStack> search = new ArrayList<>(tab.getSearchTabDisplayItems());
                postModBus(new BuildCreativeModeTabContentsEvent(tab, entry.getKey(), parameters, parent, search));
                tab.setDisplayItems(parent, search);
            }
        }

        void postModBus(Event event) {
            for (ModContainer container : containers.values()) {
                container.getEventBus().post(event);
            }
        }

        private void construct(String className, ModContainer container) {
            try {
                Class<?> cls = Class.forName(className);
                IEventBus bus = container.getEventBus();
                for (Constructor<?> ctor : cls.getDeclaredConstructors()) {
                    Class<?>[] params = ctor.getParameterTypes();
                    Object[] args = new Object[params.length];
                    boolean ok = true;
                    for (int i = 0; i < params.length; i++) {
                        if (params[i] == IEventBus.class) {
                            args[i] = bus;
                        } else if (params[i] == ModContainer.class) {
                            args[i] = container;
                        } else if (params[i] == Dist.class) {
                            args[i] = Dist.CLIENT;
                        } else {
                            ok = false;
                        }
                    }
                    if (ok) {
                        ctor.setAccessible(true);
                        ctor.newInstance(args);
                        return;
                    }
                }
                throw new IllegalStateException("No usable constructor in @Mod class " + className);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct mod " + container.getModId() + " (" + className + ")", e);
            }
        }

        private void registerSubscriber(String className, Subscriber subscriber) {
            if (!subscriber.dists.contains(Dist.CLIENT.name())) {
                return;
            }
            String modId = subscriber.modId;
            if (modId == null || modId.isEmpty()) {
                modId = MOD_ID;
                int best = -1;
                for (Map.Entry<String, String> mod : modClasses.entrySet()) {
                    String pkg = mod.getValue().substring(0, Math.max(0, mod.getValue().lastIndexOf('.')));
                    if (className.startsWith(pkg + ".") && pkg.length() > best) {
                        best = pkg.length();
                        modId = mod.getKey();
                    }
                }
            }
            ModContainer container = containers.get(modId);
            if (container == null) {
                return;
            }
            try {
                Class<?> cls = Class.forName(className);
                MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(cls, MethodHandles.lookup());
                for (Method method : cls.getDeclaredMethods()) {
                    SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
                    if (annotation == null) {
                        continue;
                    }
                    if (!Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1
                            || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                        throw new IllegalStateException("@EventBusSubscriber method must be static with one event parameter: " + method);
                    }
                    @SuppressWarnings("unchecked")
                    Class<Event> type = (Class<Event>) method.getParameterTypes()[0];
                    IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? container.getEventBus() : NeoForge.EVENT_BUS;
                    MethodHandle handle = lookup.unreflect(method);
                    bus.addListener(annotation.priority(), annotation.receiveCanceled(), type, event -> {
                        try {
                            handle.invoke(event);
                        } catch (RuntimeException | Error e) {
                            throw e;
                        } catch (Throwable t) {
                            throw new IllegalStateException(t);
                        }
                    });
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to register @EventBusSubscriber " + className, e);
            }
        }

        private static void initClass(String name) {
            try {
                Class.forName(name, true, StandInLoader.class.getClassLoader());
            } catch (ClassNotFoundException ignored) {
                // not part of this stand-in
            }
        }

        private void scan() {
            for (Path root : classRoots()) {
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                        try (InputStream in = Files.newInputStream(file)) {
                            readAnnotations(in.readAllBytes());
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }

        private void readAnnotations(byte[] bytes) {
            new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
                private String className;

                @Override
                public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                    className = name.replace('/', '.');
                }

                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (MOD_DESC.equals(descriptor)) {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String name, Object value) {
                                if ("value".equals(name)) {
                                    modClasses.putIfAbsent((String) value, className);
                                }
                            }
                        };
                    }
                    if (SUBSCRIBER_DESC.equals(descriptor)) {
                        Subscriber subscriber = new Subscriber();
                        subscribers.putIfAbsent(className, subscriber);
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String name, Object value) {
                                if ("modid".equals(name)) {
                                    subscriber.modId = (String) value;
                                }
                            }

                            @Override
                            public AnnotationVisitor visitArray(String name) {
                                if (!"value".equals(name)) {
                                    return null;
                                }
                                subscriber.dists.clear();
                                return new AnnotationVisitor(Opcodes.ASM9) {
                                    @Override
                                    public void visitEnum(String n, String desc, String value) {
                                        subscriber.dists.add(value);
                                    }
                                };
                            }
                        };
                    }
                    return null;
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }

        /** Class directories on the class path, also those named by a manifest-only jar (surefire's booter). */
        private static Set<Path> classRoots() {
            Set<Path> roots = new LinkedHashSet<>();
            try {
                Enumeration<URL> urls = StandInLoader.class.getClassLoader().getResources("");
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    if ("file".equals(url.getProtocol())) {
                        roots.add(Paths.get(url.toURI()));
                    }
                }
                for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                    Path path = Paths.get(entry).toAbsolutePath();
                    if (Files.isDirectory(path)) {
                        roots.add(path);
                    } else if (entry.endsWith(".jar") && Files.isRegularFile(path)) {
                        try (JarFile jar = new JarFile(path.toFile())) {
                            Manifest manifest = jar.getManifest();
                            String cp = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
                            if (cp != null) {
                                for (String item : cp.trim().split("\\s+")) {
                                    Path dir = Paths.get(new URL(path.toUri().toURL(), item).toURI());
                                    if (Files.isDirectory(dir)) {
                                        roots.add(dir);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (java.net.URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            Set<Path> normalized = new LinkedHashSet<>();
            roots.forEach(p -> normalized.add(p.toAbsolutePath().normalize()));
            return normalized;
        }
    }

    private static final class Subscriber {
        String modId;
        final List<String> dists = new ArrayList<>(List.of(Dist.CLIENT.name(), Dist.DEDICATED_SERVER.name()));
    }
}
