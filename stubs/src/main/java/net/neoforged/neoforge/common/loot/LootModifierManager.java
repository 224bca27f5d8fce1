// Stand-in for NeoForge's LootModifierManager (loads the global loot modifiers named by data packs and runs them).
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

public final class LootModifierManager {
    public static final String LIST_PATH = "data/neoforge/loot_modifiers/global_loot_modifiers.json";

    private static volatile Map<Identifier, IGlobalLootModifier> loaded = Map.of();

    private LootModifierManager() {
    }

    /**
     * Loads the modifiers. {@code readAll} maps a resource path (e.g. "data/neoforge/loot_modifiers/global_loot_modifiers.json")
     * to the JSON of every pack that has it, lowest priority first. The list files are merged in that order
     * ({"replace": true} drops the entries before it); each listed id ns:path is read from
     * data/ns/loot_modifiers/path.json (the highest-priority copy) and decoded by the serializer its "type" names in
     * NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS. The result replaces what was loaded before.
     */
    public static Map<Identifier, IGlobalLootModifier> load(Function<String, List<JsonElement>> readAll) {
        Set<Identifier> ids = new LinkedHashSet<>();
        for (JsonElement list : readAll.apply(LIST_PATH)) {
            if (list.getAsJsonObject().has("replace") && list.getAsJsonObject().get("replace").getAsBoolean()) {
                ids.clear();
            }
            for (JsonElement entry : list.getAsJsonObject().getAsJsonArray("entries")) {
                ids.add(Identifier.parse(entry.getAsString()));
            }
        }
        Map<Identifier, IGlobalLootModifier> modifiers = new LinkedHashMap<>();
        for (Identifier id : ids) {
            String path = "data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json";
            List<JsonElement> found = readAll.apply(path);
            if (found.isEmpty()) {
                throw new IllegalArgumentException("Missing global loot modifier " + id + " (" + path + ")");
            }
            try {
                modifiers.put(id, IGlobalLootModifier.DIRECT_CODEC.decode(found.get(found.size() - 1)));
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("Could not decode global loot modifier " + id + ": " + e.getMessage(), e);
            }
        }
        loaded = Collections.unmodifiableMap(modifiers);
        return loaded;
    }

    /** {@link #load} over every copy of each path on the given class loader (every mod jar and directory is a pack). */
    public static Map<Identifier, IGlobalLootModifier> loadFromClasspath(ClassLoader loader) {
        return load(path -> readAllFromClasspath(loader, path));
    }

    public static Map<Identifier, IGlobalLootModifier> loadFromClasspath() {
        return loadFromClasspath(Thread.currentThread().getContextClassLoader() != null
                ? Thread.currentThread().getContextClassLoader() : LootModifierManager.class.getClassLoader());
    }

    private static List<JsonElement> readAllFromClasspath(ClassLoader loader, String path) {
        List<JsonElement> out = new ArrayList<>();
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    out.add(JsonParser.parseReader(reader));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    public static void set(Map<Identifier, IGlobalLootModifier> modifiers) {
        loaded = Collections.unmodifiableMap(new LinkedHashMap<>(modifiers));
    }

    public static void clear() {
        loaded = Map.of();
    }

    public static Optional<IGlobalLootModifier> get(Identifier id) {
        return Optional.ofNullable(loaded.get(id));
    }

    public static Iterable<IGlobalLootModifier> getAllLootMods() {
        return loaded.values();
    }

    /** What NeoForge runs after a table is rolled: the queried table id is set, then every modifier in load order. */
    public static ObjectArrayList<ItemStack> modifyLoot(Identifier lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        context.setQueriedLootTableId(lootTableId);
        for (IGlobalLootModifier modifier : loaded.values()) {
            generatedLoot = modifier.apply(generatedLoot, context);
        }
        return generatedLoot;
    }
}
