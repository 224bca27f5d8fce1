// Stand-in for Kaleidoscope Tavern's BottleBlockItem.
package com.github.ysbbbbbb.kaleidoscopetavern.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;

public class BottleBlockItem extends BlockItem {
    public BottleBlockItem(Block block, Item.Properties properties) { super(block, properties); }

    public static int getBrewLevel(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getIntOr("BrewLevel", 0);
    }

    public static void setBrewLevel(ItemStack stack, int level) {
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, data -> data.update(tag -> tag.putInt("BrewLevel", level)));
    }
}
