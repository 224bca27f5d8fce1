// Stand-in for KubeJS's ItemStackComponent.
package dev.latvian.mods.kubejs.recipe.component;

import net.minecraft.world.item.ItemStack;

public record ItemStackComponent() implements RecipeComponent<ItemStack> {
    public static final ItemStackComponent ITEM_STACK = new ItemStackComponent();
}
