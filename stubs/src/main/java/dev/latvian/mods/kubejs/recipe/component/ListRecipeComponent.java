// Stand-in for KubeJS's ListRecipeComponent (plain, for running the mod here).
package dev.latvian.mods.kubejs.recipe.component;

import java.util.List;

public record ListRecipeComponent<T>(RecipeComponent<T> component) implements RecipeComponent<List<T>> {
    @Override
    public String typeName() {
        return "list<" + component.typeName() + ">";
    }
}
