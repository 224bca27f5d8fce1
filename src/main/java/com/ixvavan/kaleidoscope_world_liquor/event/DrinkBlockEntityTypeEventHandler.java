/*
 * Extends the tavern mod's drink block entity type so this mod's drink blocks can carry it. On the
 * add-blocks event it looks up that type by identifier, gathers the blocks into a list, and passes
 * them to the event in one modify call. If the type is not registered, nothing changes.
 */
package com.ixvavan.kaleidoscope_world_liquor.event;

import com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks;
import com.ixvavan.kaleidoscope_world_liquor.init.smc.SMCItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;

public final class DrinkBlockEntityTypeEventHandler {
    /**
     * Registry id of the block entity type being extended; it lives in the tavern namespace, not
     * this mod's.
     */
    private static final Identifier TAVERN_DRINK_BLOCK_ENTITY =
            Identifier.fromNamespaceAndPath("kaleidoscope_tavern", "drink");

    @SubscribeEvent
    public static void onBlockEntityTypeAddBlocks(BlockEntityTypeAddBlocksEvent event) {
        BuiltInRegistries.BLOCK_ENTITY_TYPE.getOptional(TAVERN_DRINK_BLOCK_ENTITY)
                .ifPresent(drinkBlockEntityType -> {
                    // The block holders are resolved with get() here, at event time, rather than
                    // when the class loads.
                    List<Block> validDrinkBlocks = new ArrayList<>();
                    validDrinkBlocks.add(ModBlocks.BOMBAY_SAPPHIRE_GIN.get());//添加独自的酒
                    validDrinkBlocks.add(ModBlocks.JACK_DANIEL.get());
                    validDrinkBlocks.add(ModBlocks.SMIRNOFF_RED_VODKA.get());
                    validDrinkBlocks.add(ModBlocks.ABSOLUT_VODKA.get());
                    validDrinkBlocks.add(ModBlocks.PINA_COLADA.get());
                    validDrinkBlocks.add(ModBlocks.MAOTAI.get());
                    validDrinkBlocks.add(ModBlocks.BACARDI_CARTA_BLANCA.get());
                    validDrinkBlocks.add(ModBlocks.SPIRYT_VODKA.get());
                    validDrinkBlocks.add(ModBlocks.JOHNNIE_WALKER.get());
                    validDrinkBlocks.add(ModBlocks.LAFITE_1982.get());
                    validDrinkBlocks.add(ModBlocks.STRONGBOW.get());
                    validDrinkBlocks.add(ModBlocks.DASSAI.get());
                    validDrinkBlocks.add(ModBlocks.KWAS_CHLEBOWY.get());
                    validDrinkBlocks.add(ModBlocks.BAMBOO_LEAF_GREEN_LIQUOR.get());
                    validDrinkBlocks.add(ModBlocks.COOL_TEA.get());
                    validDrinkBlocks.add(ModBlocks.SOUR_PLUM.get());
                    validDrinkBlocks.add(ModBlocks.SKYY_VODKA.get());
                    // The ice tea block from SMCItems joins the list only when no mod with id smc
                    // is loaded.
                    if(!ModList.get().isLoaded("smc")) {
                        validDrinkBlocks.add(SMCItems.SMC_ICE_TEA_BLOCK.get());
                    }
                    // The list is turned into an array so that all the blocks reach modify in a
                    // single call; the empty array argument only fixes the element type.
                    event.modify(drinkBlockEntityType, validDrinkBlocks.toArray(new Block[0]));
                });
    }
}
