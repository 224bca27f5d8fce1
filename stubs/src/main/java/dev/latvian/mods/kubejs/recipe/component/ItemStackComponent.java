// Stand-in for KubeJS's ItemStackComponent (plain, for running the mod here).
package dev.latvian.mods.kubejs.recipe.component;

import net.minecraft.world.item.ItemStack;

public record ItemStackComponent(String typeName) implements RecipeComponent<ItemStack> {
    public static final ItemStackComponent ITEM_STACK = new ItemStackComponent("item_stack");
}
