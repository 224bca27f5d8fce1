// Stand-in for KubeJS's RecipeSchemaRegistry (plain, for running the mod here).
package dev.latvian.mods.kubejs.recipe.schema;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class RecipeSchemaRegistry {
    private final Map<String, RecipeNamespace> namespaces = new LinkedHashMap<>();

    public RecipeNamespace namespace(String namespace) {
        return namespaces.computeIfAbsent(namespace, RecipeNamespace::new);
    }

    public RecipeSchema get(Identifier id) {
        RecipeNamespace namespace = namespaces.get(id.getNamespace());
        return namespace == null ? null : namespace.get(id.getPath());
    }
}
