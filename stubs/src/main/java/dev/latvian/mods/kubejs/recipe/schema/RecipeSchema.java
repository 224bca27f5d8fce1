// Stand-in for KubeJS's RecipeSchema: the ordered keys of a recipe type.
package dev.latvian.mods.kubejs.recipe.schema;

import dev.latvian.mods.kubejs.recipe.RecipeKey;

import java.util.List;

public class RecipeSchema {
    public final List<RecipeKey<?>> keys;

    public RecipeSchema(RecipeKey<?>... keys) { this.keys = List.of(keys); }
}
