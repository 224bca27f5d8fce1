// Stand-in for KubeJS's mod class (plain, for running the mod here).
package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.plugin.KubeJSPlugins;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod(KubeJS.MOD_ID)
public class KubeJS {
    public static final String MOD_ID = "kubejs";
    public static final RecipeSchemaRegistry RECIPE_SCHEMAS = new RecipeSchemaRegistry();

    public KubeJS(IEventBus modBus) {
        modBus.addListener((FMLCommonSetupEvent event) -> {
            KubeJSPlugins.load();
            KubeJSPlugins.registerRecipeSchemas(RECIPE_SCHEMAS);
        });
    }
}
