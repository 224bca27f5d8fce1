// Stand-in for KubeJS's NumberComponent.
package dev.latvian.mods.kubejs.recipe.component;

public record NumberComponent<T extends Number>() implements RecipeComponent<T> {
    public static final NumberComponent<Integer> INT = new NumberComponent<>();
}
