// Stand-in for KubeJS's plugin interface.
package dev.latvian.mods.kubejs.plugin;

import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

public interface KubeJSPlugin {
    default void registerRecipeSchemas(RecipeSchemaRegistry registry) {
    }
}
