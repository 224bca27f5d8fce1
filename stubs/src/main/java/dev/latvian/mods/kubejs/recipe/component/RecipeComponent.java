// Stand-in for KubeJS's RecipeComponent: the type of a recipe argument (a type token here).
package dev.latvian.mods.kubejs.recipe.component;

import dev.latvian.mods.kubejs.recipe.RecipeKey;

import java.util.List;

public interface RecipeComponent<T> {
    default RecipeComponent<List<T>> asList() { return new RecipeComponent<>() {}; }

    default RecipeKey<T> inputKey(String name) { return new RecipeKey<>(name); }

    default RecipeKey<T> outputKey(String name) { return new RecipeKey<>(name); }

    default RecipeKey<T> otherKey(String name) { return new RecipeKey<>(name); }
}
