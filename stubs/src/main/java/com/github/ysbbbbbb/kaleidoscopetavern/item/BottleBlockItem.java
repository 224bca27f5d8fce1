// Stand-in for Kaleidoscope Tavern's BottleBlockItem (plain, for running the mod here).
package com.github.ysbbbbbb.kaleidoscopetavern.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;

public class BottleBlockItem extends BlockItem {
    public static final String BREW_LEVEL_KEY = "BrewLevel";

    public BottleBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    public static int getBrewLevel(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null) {
            return 0;
        }
        return data.copyTag().getIntOr(BREW_LEVEL_KEY, 0);
    }

    public static void setBrewLevel(ItemStack stack, int level) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        CompoundTag tag = data == null ? new CompoundTag() : data.copyTag();
        tag.putInt(BREW_LEVEL_KEY, level);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }
}
