// Stand-in for KubeJS's RecipeKey: one named argument of a recipe schema (plain, for running the mod here).
package dev.latvian.mods.kubejs.recipe;

import dev.latvian.mods.kubejs.recipe.component.ComponentRole;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;

public final class RecipeKey<T> {
    private final RecipeComponent<T> component;
    private final String name;
    private final ComponentRole role;
    private boolean optional;
    private T defaultValue;

    public RecipeKey(RecipeComponent<T> component, String name, ComponentRole role) {
        this.component = component;
        this.name = name;
        this.role = role;
    }

    public RecipeKey<T> optional(T value) {
        this.optional = true;
        this.defaultValue = value;
        return this;
    }

    public boolean optional() {
        return optional;
    }

    public T defaultValue() {
        return defaultValue;
    }

    public RecipeComponent<T> component() {
        return component;
    }

    public String name() {
        return name;
    }

    public ComponentRole role() {
        return role;
    }

    @Override
    public String toString() {
        return name;
    }
}
