// Stand-in for KubeJS's RecipeSchemaRegistry.
package dev.latvian.mods.kubejs.recipe.schema;

import java.util.HashMap;
import java.util.Map;

public class RecipeSchemaRegistry {
    private final Map<String, RecipeNamespace> namespaces = new HashMap<>();

    public RecipeNamespace namespace(String namespace) { return namespaces.computeIfAbsent(namespace, name -> new RecipeNamespace()); }
}
