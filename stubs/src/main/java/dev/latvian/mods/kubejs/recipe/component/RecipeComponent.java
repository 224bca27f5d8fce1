// Stand-in for KubeJS's RecipeComponent: the type of a recipe argument (plain, for running the mod here).
package dev.latvian.mods.kubejs.recipe.component;

import dev.latvian.mods.kubejs.recipe.RecipeKey;

import java.util.List;

public interface RecipeComponent<T> {
    String typeName();

    default RecipeComponent<List<T>> asList() {
        return new ListRecipeComponent<>(this);
    }

    default RecipeKey<T> key(String name, ComponentRole role) {
        return new RecipeKey<>(this, name, role);
    }

    default RecipeKey<T> inputKey(String name) {
        return key(name, ComponentRole.INPUT);
    }

    default RecipeKey<T> outputKey(String name) {
        return key(name, ComponentRole.OUTPUT);
    }

    default RecipeKey<T> otherKey(String name) {
        return key(name, ComponentRole.OTHER);
    }
}
