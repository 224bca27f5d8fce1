/*
 * Registers the freezer recipe schema with KubeJS so scripts can create freezer recipes under the
 * kaleidoscope_world_liquor namespace.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.kubejs;

import com.ixvavan.kaleidoscope_world_liquor.compat.kubejs.recipe.FreezerRecipeSchema;
import com.ixvavan.kaleidoscope_world_liquor.init.ModRecipes;

import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

public class ModPlugin implements KubeJSPlugin {
    /**
     * The recipe type name is taken from the freezer serializer's id path, so scripts refer to it
     * by that path within this namespace.
     */
    @Override
    public void registerRecipeSchemas(RecipeSchemaRegistry registry) {

        // 注册冷冻机的 namespace 和 schema
        registry.namespace("kaleidoscope_world_liquor").register(ModRecipes.FREEZER_SERIALIZER.getId().getPath(), FreezerRecipeSchema.SCHEMA);

    }
}
