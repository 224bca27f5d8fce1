// Stand-in for Kaleidoscope Tavern's BottleBlockItem.
package com.github.ysbbbbbb.kaleidoscopetavern.item;

import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.*;

public class BottleBlockItem extends BlockItem {
    public BottleBlockItem(Block block, Item.Properties properties) { super(block, properties); }

    public static int getBrewLevel(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getIntOr("BrewLevel", 0);
    }

    public static void setBrewLevel(ItemStack stack, int level) {
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, data -> data.update(tag -> tag.putInt("BrewLevel", level)));
    }
}
