// Stand-in for KubeJS's RecipeSchema: the ordered keys of a recipe type (plain, for running the mod here).
package dev.latvian.mods.kubejs.recipe.schema;

import dev.latvian.mods.kubejs.recipe.RecipeKey;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecipeSchema {
    private final List<RecipeKey<?>> keys;

    public RecipeSchema(RecipeKey<?>... keys) {
        this.keys = List.of(keys);
        Set<String> names = new HashSet<>();
        for (RecipeKey<?> key : keys) {
            if (!names.add(key.name())) {
                throw new IllegalArgumentException("Duplicate recipe key '" + key.name() + "'");
            }
        }
    }

    public List<RecipeKey<?>> keys() {
        return keys;
    }

    public RecipeKey<?> getKey(String name) {
        for (RecipeKey<?> key : keys) {
            if (key.name().equals(name)) {
                return key;
            }
        }
        throw new IllegalArgumentException("Key '" + name + "' not found");
    }

    public int minRequiredArguments() {
        int count = 0;
        for (RecipeKey<?> key : keys) {
            if (!key.optional()) {
                count++;
            }
        }
        return count;
    }
}
