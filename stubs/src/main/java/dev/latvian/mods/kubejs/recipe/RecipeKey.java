// Stand-in for KubeJS's RecipeKey: one named argument of a recipe schema.
package dev.latvian.mods.kubejs.recipe;

public final class RecipeKey<T> {
    public final String name;
    public boolean optional;
    public T defaultValue;

    public RecipeKey(String name) { this.name = name; }

    public RecipeKey<T> optional(T value) {
        optional = true;
        defaultValue = value;
        return this;
    }
}
