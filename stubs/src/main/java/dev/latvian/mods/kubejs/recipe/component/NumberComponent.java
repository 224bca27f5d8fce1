// Stand-in for KubeJS's NumberComponent (plain, for running the mod here).
package dev.latvian.mods.kubejs.recipe.component;

public record NumberComponent<T extends Number>(String typeName, T min, T max) implements RecipeComponent<T> {
    public static final NumberComponent<Integer> INT = new NumberComponent<>("int", Integer.MIN_VALUE, Integer.MAX_VALUE);
}
