/*
 * Loot function that gives a dropped stack a random brew level from 3 to 6 and returns the same
 * stack. It is used as one stateless shared instance, and its unit codec encodes no fields.
 */
package com.ixvavan.kaleidoscope_world_liquor.loot;

import com.ixvavan.kaleidoscope_world_liquor.init.smc.SMCLootFunctionTypes;
import com.github.ysbbbbbb.kaleidoscopetavern.item.BottleBlockItem;
import com.mojang.serialization.MapCodec;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/**
 * 战利品函数：为掉落的物品随机设置一个从 {@link #MIN_LEVEL} 起、共 {@link #LEVEL_COUNT} 档的发酵度。
 * <p>
 * 由 {@code SMCLootTableEvents} 在全部战利品表加载完成后挂到 SMC 饮品的掉落条目上。
 */
public class RandomBrewLevelFunction implements LootItemFunction {
    public static final int MIN_LEVEL = 3;
    public static final int LEVEL_COUNT = 4;

    public static final RandomBrewLevelFunction INSTANCE = new RandomBrewLevelFunction();
    public static final MapCodec<RandomBrewLevelFunction> CODEC = MapCodec.unit(INSTANCE);

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        RandomSource random = context.getRandom();
        // nextInt(4) yields 0 to 3, so levels run from 3 up to 6; for example, a roll of 2 gives
        // level 5.
        int brewLevel = MIN_LEVEL + random.nextInt(LEVEL_COUNT);
        BottleBlockItem.setBrewLevel(stack, brewLevel);
        return stack;
    }

    public MapCodec<? extends LootItemFunction> codec() {
        // Returns the field set by SMCLootFunctionTypes.register, which is null if that never ran.
        return SMCLootFunctionTypes.RANDOM_BREW_LEVEL;
    }
}
