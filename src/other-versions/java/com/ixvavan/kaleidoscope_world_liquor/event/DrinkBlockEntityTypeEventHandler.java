/*
 * Adds this mod's drink blocks to the valid blocks of the block entity type registered as
 * kaleidoscope_tavern:drink, so those blocks can carry that block entity. If no such type is
 * registered, nothing changes.
 */
package com.ixvavan.kaleidoscope_world_liquor.event;

import com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks;
import com.ixvavan.kaleidoscope_world_liquor.init.smc.SMCItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;

/**
 * The class carries no subscriber annotation, so the handler only runs once it has been added to
 * an event bus.
 */
public final class DrinkBlockEntityTypeEventHandler {
    private static final ResourceLocation TAVERN_DRINK_BLOCK_ENTITY = ResourceLocation.tryBuild("kaleidoscope_tavern", "drink");

    public static void onBlockEntityTypeAddBlocks(BlockEntityTypeAddBlocksEvent event) {
        // getOptional returns empty when the tavern drink type is not registered, and the whole
        // block is then skipped.
        BuiltInRegistries.BLOCK_ENTITY_TYPE.getOptional(TAVERN_DRINK_BLOCK_ENTITY)
                .ifPresent(drinkBlockEntityType -> {
                    // Nineteen blocks are collected: seventeen from ModBlocks and two from
                    // SMCItems.
                    List<Block> validDrinkBlocks = new ArrayList<>();

                    validDrinkBlocks.add(ModBlocks.BOMBAY_SAPPHIRE_GIN.get());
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
                    validDrinkBlocks.add(SMCItems.SMC_ICE_TEA_BLOCK.get());
                    validDrinkBlocks.add(SMCItems.SMC_FRIENDS_DRINK_BLOCK.get());

                    // modify adds the blocks to the type's valid set, so the tavern drink block
                    // entity is accepted when placed on them.
                    event.modify(drinkBlockEntityType, validDrinkBlocks.toArray(new Block[0]));
                });
    }
}
