// Stand-in for Minecraft's ResourceManager (plain, for running the mod here): reads data files from the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;

public class ResourceManager {
    private final String root;
    private final ClassLoader loader;

    public ResourceManager(String root) {
        this.root = root;
        this.loader = ResourceManager.class.getClassLoader();
    }

    /**
     * Every file under root/&lt;namespace&gt;/dir/ with the given suffix, keyed by namespace:path where the path
     * is relative to dir without the suffix; sorted by id.
     */
    public Map<Identifier, URL> listResources(String dir, String suffix) {
        Map<Identifier, URL> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        try {
            Enumeration<URL> roots = loader.getResources(root);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) {
                    listDirectory(Paths.get(url.toURI()), dir, suffix, found);
                } else if ("jar".equals(url.getProtocol())) {
                    listJar(((JarURLConnection) url.openConnection()).getJarFile(), dir, suffix, found);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        found.keySet().removeIf(id -> !packLoaded(id.getNamespace()));
        return found;
    }

    // A stand-in mod's data is there only while that mod is loaded (smc's only when a test boots with it).
    private static boolean packLoaded(String namespace) {
        boolean modData = "smc".equals(namespace) || net.neoforged.fml.loading.StandInLoader.DEFAULT_MODS.contains(namespace);
        return !modData || net.neoforged.fml.ModList.get().isLoaded(namespace);
    }

    public Map<Identifier, URL> listResources(String dir) {
        return listResources(dir, ".json");
    }

    public Map<Identifier, JsonElement> listJson(String dir) {
        Map<Identifier, JsonElement> json = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        listResources(dir, ".json").forEach((id, url) -> json.put(id, readJson(url)));
        return json;
    }

    public static JsonElement readJson(URL url) {
        try (InputStream in = url.openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void listDirectory(Path rootDir, String dir, String suffix, Map<Identifier, URL> found) throws IOException {
        try (Stream<Path> namespaces = Files.list(rootDir)) {
            for (Path nsDir : namespaces.toList()) {
                Path base = nsDir.resolve(dir);
                if (!Files.isDirectory(base)) {
                    continue;
                }
                String namespace = nsDir.getFileName().toString();
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : files.filter(Files::isRegularFile).toList()) {
                        String rel = base.relativize(file).toString().replace('\\', '/');
                        if (rel.endsWith(suffix)) {
                            found.putIfAbsent(Identifier.fromNamespaceAndPath(namespace, rel.substring(0, rel.length() - suffix.length())),
                                    file.toUri().toURL());
                        }
                    }
                }
            }
        }
    }

    private void listJar(JarFile jar, String dir, String suffix, Map<Identifier, URL> found) throws IOException {
        String prefix = root + "/";
        for (JarEntry entry : java.util.Collections.list(jar.entries())) {
            String name = entry.getName();
            if (entry.isDirectory() || !name.startsWith(prefix) || !name.endsWith(suffix)) {
                continue;
            }
            String rest = name.substring(prefix.length());
            int slash = rest.indexOf('/');
            if (slash < 0 || !rest.startsWith(dir + "/", slash + 1)) {
                continue;
            }
            String path = rest.substring(slash + 1 + dir.length() + 1, rest.length() - suffix.length());
            found.putIfAbsent(Identifier.fromNamespaceAndPath(rest.substring(0, slash), path), loader.getResource(name));
        }
    }
}
