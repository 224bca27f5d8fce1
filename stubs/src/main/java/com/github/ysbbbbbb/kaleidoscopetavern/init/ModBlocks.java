// Stand-in for Kaleidoscope Tavern's block registry (plain, for running the mod here).
package com.github.ysbbbbbb.kaleidoscopetavern.init;

import com.github.ysbbbbbb.kaleidoscopetavern.KaleidoscopeTavern;
import com.github.ysbbbbbb.kaleidoscopetavern.block.brew.BarrelBlock;
import com.github.ysbbbbbb.kaleidoscopetavern.block.drink.DrinkBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, KaleidoscopeTavern.MOD_ID);

    public static final DeferredHolder<Block, DrinkBlock> WINE = BLOCKS.register("wine",
            () -> new DrinkBlock(BlockBehaviour.Properties.of()));
    public static final DeferredHolder<Block, BarrelBlock> BARREL = BLOCKS.register("barrel",
            () -> new BarrelBlock(BlockBehaviour.Properties.of()));

    private ModBlocks() {
    }
}
