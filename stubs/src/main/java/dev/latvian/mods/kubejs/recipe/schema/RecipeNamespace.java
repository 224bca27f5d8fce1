// Stand-in for KubeJS's RecipeNamespace: the schemas of one namespace by id.
package dev.latvian.mods.kubejs.recipe.schema;

import java.util.LinkedHashMap;

public class RecipeNamespace extends LinkedHashMap<String, RecipeSchema> {
    public RecipeNamespace register(String id, RecipeSchema schema) {
        put(id, schema);
        return this;
    }
}
