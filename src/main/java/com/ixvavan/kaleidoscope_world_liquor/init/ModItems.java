package com.ixvavan.kaleidoscope_world_liquor.init;

import com.github.ysbbbbbb.kaleidoscopetavern.item.DrinkBlockItem;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * One block item per ModBlocks entry, under the block's own name. Drinks use the tavern's
 * DrinkBlockItem so they carry a brew level like the tavern's own drinks.
 */
public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("kaleidoscope_world_liquor");

    static {
        for (DeferredHolder<Block, ? extends Block> block : ModBlocks.BLOCKS.getEntries()) {
            if (ModBlocks.DRINKS.contains(block)) {
                ITEMS.registerItem(block.getId().getPath(), properties -> new DrinkBlockItem(block.get(), properties));
            } else {
                ITEMS.registerSimpleBlockItem(block.getId().getPath(), block);
            }
        }
    }

    private ModItems() {
    }
}
