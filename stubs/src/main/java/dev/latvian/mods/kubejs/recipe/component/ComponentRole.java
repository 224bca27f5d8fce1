// Stand-in for KubeJS's ComponentRole (plain, for running the mod here).
package dev.latvian.mods.kubejs.recipe.component;

public enum ComponentRole {
    INPUT, OUTPUT, OTHER
}
