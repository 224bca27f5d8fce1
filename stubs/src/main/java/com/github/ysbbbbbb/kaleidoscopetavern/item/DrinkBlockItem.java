// Stand-in for Kaleidoscope Tavern's DrinkBlockItem.
package com.github.ysbbbbbb.kaleidoscopetavern.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class DrinkBlockItem extends BottleBlockItem {
    public DrinkBlockItem(Block block, Item.Properties properties) { super(block, properties); }
}
