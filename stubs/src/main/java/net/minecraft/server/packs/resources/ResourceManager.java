// Stand-in for Minecraft's ResourceManager: reads data files from the class path.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.neoforged.fml.ModList;

public class ResourceManager {
    // data/<ns>/<dir>/<path>.json by ns:path; smc's only while smc is loaded.
    public static Map<Identifier, JsonElement> listJson(String dir) throws Exception {
        Map<Identifier, JsonElement> found = new TreeMap<>(Comparator.comparing(Identifier::toString));
        for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources("data"))) {
            Path root = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                    String[] parts = root.relativize(file).toString().replace(File.separatorChar, '/').split("/", 3);
                    if (parts.length == 3 && parts[1].equals(dir) && (!parts[0].equals("smc") || ModList.get().isLoaded("smc"))) {
                        Identifier id = Identifier.fromNamespaceAndPath(parts[0], parts[2].substring(0, parts[2].length() - 5));
                        // For a duplicate id the first class-path root found wins; Minecraft takes
                        // the topmost pack.
                        found.putIfAbsent(id, JsonParser.parseString(Files.readString(file)));
                    }
                }
            }
        }
        return found;
    }
}
