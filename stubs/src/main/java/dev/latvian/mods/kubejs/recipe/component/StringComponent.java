// Stand-in for KubeJS's StringComponent.
package dev.latvian.mods.kubejs.recipe.component;

public record StringComponent() implements RecipeComponent<String> {
    public static final StringComponent STRING = new StringComponent();
}
