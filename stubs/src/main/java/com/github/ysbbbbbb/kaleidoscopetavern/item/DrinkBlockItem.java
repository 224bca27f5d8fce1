// Stand-in for Kaleidoscope Tavern's DrinkBlockItem.
package com.github.ysbbbbbb.kaleidoscopetavern.item;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class DrinkBlockItem extends BottleBlockItem {
    public DrinkBlockItem(Block block, Item.Properties properties) { super(block, properties); }
}
