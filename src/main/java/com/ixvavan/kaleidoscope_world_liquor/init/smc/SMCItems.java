/*
 * Declares two tavern drink blocks and their block items, each pair sharing one id, ice_tea or
 * friends_drink. Each item is built on its block, so register hands the block register to the bus
 * before the item register.
 */
package com.ixvavan.kaleidoscope_world_liquor.init.smc;

import com.github.ysbbbbbb.kaleidoscopetavern.block.drink.DrinkBlock;
import com.github.ysbbbbbb.kaleidoscopetavern.item.DrinkBlockItem;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * 未安装 SMC 时的替身：冻茶与朋友饮品，注册在本模组命名空间下的酒馆饮品方块和物品。
 * The main class calls register only when no mod with the id "smc" is loaded; otherwise these
 * holders stay unbound.
 */
public final class SMCItems {
    private static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("kaleidoscope_world_liquor");
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("kaleidoscope_world_liquor");

    /**
     * Plain default properties with nothing added.
     */
    public static final DeferredBlock<DrinkBlock> SMC_ICE_TEA_BLOCK =
            BLOCKS.registerBlock("ice_tea", DrinkBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<DrinkBlock> SMC_FRIENDS_DRINK_BLOCK =
            BLOCKS.registerBlock("friends_drink", DrinkBlock::new, BlockBehaviour.Properties.of());

    /**
     * The block holder is read inside the factory, which runs at item registration after blocks
     * exist; calling get while this class loads would fail because the holder is not yet bound.
     */
    public static final DeferredItem<DrinkBlockItem> SMC_ICE_TEA =
            ITEMS.registerItem("ice_tea", properties -> new DrinkBlockItem(SMC_ICE_TEA_BLOCK.get(), properties));
    public static final DeferredItem<DrinkBlockItem> SMC_FRIENDS_DRINK =
            ITEMS.registerItem("friends_drink", properties -> new DrinkBlockItem(SMC_FRIENDS_DRINK_BLOCK.get(), properties));

    private SMCItems() {
    }

    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
    }
}
