// Stand-in for KubeJS's plugin loader: the classes named in kubejs.plugins.txt files (plain, for running the mod here).
package dev.latvian.mods.kubejs.plugin;

import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import net.neoforged.fml.ModList;

public final class KubeJSPlugins {
    public static final String PLUGIN_LIST = "kubejs.plugins.txt";
    private static final List<KubeJSPlugin> PLUGINS = new ArrayList<>();
    private static boolean loaded;

    private KubeJSPlugins() {
    }

    // Each line names a plugin class, optionally followed by the mod ids it needs; # starts a comment.
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            Enumeration<URL> lists = KubeJSPlugins.class.getClassLoader().getResources(PLUGIN_LIST);
            while (lists.hasMoreElements()) {
                URL url = lists.nextElement();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        loadLine(line);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void loadLine(String line) {
        int comment = line.indexOf('#');
        String text = (comment >= 0 ? line.substring(0, comment) : line).trim();
        if (text.isEmpty()) {
            return;
        }
        String[] parts = text.split("\\s+");
        for (int i = 1; i < parts.length; i++) {
            if (!ModList.get().isLoaded(parts[i])) {
                return;
            }
        }
        try {
            Class<?> type = Class.forName(parts[0]);
            PLUGINS.add((KubeJSPlugin) type.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load KubeJS plugin " + parts[0], e);
        }
    }

    public static void registerRecipeSchemas(RecipeSchemaRegistry registry) {
        for (KubeJSPlugin plugin : PLUGINS) {
            plugin.registerRecipeSchemas(registry);
        }
    }

    public static List<KubeJSPlugin> getAll() {
        return Collections.unmodifiableList(PLUGINS);
    }
}
