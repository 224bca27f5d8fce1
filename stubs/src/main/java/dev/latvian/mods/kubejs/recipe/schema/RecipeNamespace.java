// Stand-in for KubeJS's RecipeNamespace: the schemas of one namespace (plain, for running the mod here).
package dev.latvian.mods.kubejs.recipe.schema;

import java.util.LinkedHashMap;
import java.util.Map;

public class RecipeNamespace {
    public final String name;
    private final Map<String, RecipeSchema> schemas = new LinkedHashMap<>();

    public RecipeNamespace(String name) {
        this.name = name;
    }

    public RecipeNamespace register(String id, RecipeSchema schema) {
        schemas.put(id, schema);
        return this;
    }

    public RecipeSchema get(String id) {
        return schemas.get(id);
    }

    public Map<String, RecipeSchema> schemas() {
        return schemas;
    }
}
