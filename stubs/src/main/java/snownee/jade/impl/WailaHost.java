// Stand-in for Jade's client side: loads the plugins and builds the tooltip for a looked-at block (plain, for running the mod here).
package snownee.jade.impl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

public final class WailaHost {
    private static final String ANNOTATION_DESC = "L" + WailaPlugin.class.getName().replace('.', '/') + ";";
    public static final List<IWailaPlugin> PLUGINS = new ArrayList<>();
    private static boolean loaded;
    private static BlockAccessor lastAccessor;

    private WailaHost() {
    }

    public static synchronized void loadPlugins() {
        if (loaded) {
            return;
        }
        loaded = true;
        WailaCommonRegistration.INSTANCE.registerBlockDataProvider(FluidStorageProvider.INSTANCE, BlockEntity.class);
        WailaClientRegistration.INSTANCE.registerBlockComponent(FluidStorageProvider.INSTANCE, Block.class);
        for (String className : findPluginClasses()) {
            try {
                Class<?> type = Class.forName(className, false, WailaHost.class.getClassLoader());
                if (type.isAnnotationPresent(WailaPlugin.class) && IWailaPlugin.class.isAssignableFrom(type)) {
                    PLUGINS.add((IWailaPlugin) type.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load Jade plugin " + className, e);
            }
        }
        for (IWailaPlugin plugin : PLUGINS) {
            plugin.register(WailaCommonRegistration.INSTANCE);
        }
        for (IWailaPlugin plugin : PLUGINS) {
            plugin.registerClient(WailaClientRegistration.INSTANCE);
        }
    }

    // Finds classes carrying @WailaPlugin in the class directories of the class path (the mods' classes).
    static List<String> findPluginClasses() {
        List<String> result = new ArrayList<>();
        for (Path root : classRoots()) {
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    if (mentionsAnnotation(p)) {
                        String relative = root.relativize(p).toString();
                        result.add(relative.substring(0, relative.length() - 6).replace(File.separatorChar, '.'));
                    }
                });
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return result;
    }

    // Class directories: those on the class path, and those a manifest-only jar names (surefire's booter).
    private static Set<Path> classRoots() {
        Set<Path> roots = new LinkedHashSet<>();
        try {
            Enumeration<URL> urls = WailaHost.class.getClassLoader().getResources("");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    roots.add(Paths.get(url.toURI()).toAbsolutePath().normalize());
                }
            }
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                Path path = Paths.get(entry).toAbsolutePath();
                if (Files.isDirectory(path)) {
                    roots.add(path.normalize());
                } else if (entry.endsWith(".jar") && Files.isRegularFile(path)) {
                    try (JarFile jar = new JarFile(path.toFile())) {
                        Manifest manifest = jar.getManifest();
                        String cp = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
                        if (cp != null) {
                            for (String item : cp.trim().split("\\s+")) {
                                Path dir = Paths.get(new URL(path.toUri().toURL(), item).toURI());
                                if (Files.isDirectory(dir)) {
                                    roots.add(dir.toAbsolutePath().normalize());
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private static boolean mentionsAnnotation(Path classFile) {
        try (InputStream in = Files.newInputStream(classFile)) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).contains(ANNOTATION_DESC);
        } catch (IOException e) {
            return false;
        }
    }

    // The player looks at a block: the tooltip is built from the server data last received for it,
    // then fresh data is fetched for the next look (as Jade asks the server every tick).
    public static ITooltip lookAtBlock(Level level, Player player, BlockPos pos) {
        loadPlugins();
        BlockAccessorClientHandler handler = WailaClientRegistration.INSTANCE.blockHandler();
        CompoundTag data = handler.lastReceived(pos);
        BlockAccessorImpl accessor = new BlockAccessorImpl(level, player, pos, data);
        lastAccessor = accessor;
        Tooltip tooltip = new Tooltip();
        if (accessor.getBlockState().isAir()) {
            return tooltip;
        }
        for (IBlockComponentProvider provider : WailaClientRegistration.INSTANCE.componentProvidersFor(accessor.getBlock())) {
            if (provider.isRequired() || PluginConfig.INSTANCE.get(provider.getUid())) {
                provider.appendTooltip(tooltip, accessor, PluginConfig.INSTANCE);
            }
        }
        List<IServerDataProvider<BlockAccessor>> providers = handler.shouldRequestData(accessor);
        if (!providers.isEmpty()) {
            handler.fetch(new BlockAccessorImpl(level, player, pos, new CompoundTag()), providers);
        }
        return tooltip;
    }

    public static BlockAccessor lastAccessor() {
        return lastAccessor;
    }

}
