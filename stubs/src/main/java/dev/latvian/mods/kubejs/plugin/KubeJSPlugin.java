// Stand-in for KubeJS's plugin interface (plain, for running the mod here).
package dev.latvian.mods.kubejs.plugin;

import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

public interface KubeJSPlugin {
    default void registerRecipeSchemas(RecipeSchemaRegistry registry) {
    }
}
