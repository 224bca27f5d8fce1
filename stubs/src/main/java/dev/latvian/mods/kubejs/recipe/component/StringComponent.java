// Stand-in for KubeJS's StringComponent (plain, for running the mod here).
package dev.latvian.mods.kubejs.recipe.component;

public record StringComponent(String typeName) implements RecipeComponent<String> {
    public static final StringComponent STRING = new StringComponent("string");
}
