// Stand-in for KubeJS's mod class; loads the plugins named in kubejs.plugins.txt files.
package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.plugin.*;
import dev.latvian.mods.kubejs.recipe.schema.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;

@Mod("kubejs")
public class KubeJS {
    public static final RecipeSchemaRegistry RECIPE_SCHEMAS = new RecipeSchemaRegistry();

    public KubeJS(IEventBus modBus) {
        modBus.addListener((FMLCommonSetupEvent event) -> {
            try {
                for (URL url : Collections.list(KubeJS.class.getClassLoader().getResources("kubejs.plugins.txt"))) {
                    for (String line : Files.readAllLines(Path.of(url.toURI()))) {
                        if (!line.isBlank()) {
                            ((KubeJSPlugin) Class.forName(line.trim()).getDeclaredConstructor().newInstance()).registerRecipeSchemas(RECIPE_SCHEMAS);
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
