// Stand-in for KubeJS's mod class; loads the plugins named in kubejs.plugins.txt files.
package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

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
