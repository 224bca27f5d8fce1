/*
 * Gives the two bar cabinet block items a burn time of 300 and, when it is registered, the
 * kaleidoscope_tavern stepladder item a burn time of 1800, by setting their default COOKING_FUEL
 * component. The values are applied through the default item component modification event, so they
 * become part of every item's default components.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import com.ixvavan.kaleidoscope_world_liquor.block.BarCabinetBlock;
import com.ixvavan.kaleidoscope_world_liquor.block.BarCellarCabinetBlock;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.level.storage.loot.providers.number.floats.ResolvableFloat;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

public final class ModFuels {
    private ModFuels() {
    }

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ModifyDefaultComponentsEvent.class, context -> {
            // One shared fuel value is built and reused for every matching cabinet item.
            CookingFuel cabinetFuel = cookingFuel(300);
            context.modifyMatching(
                    item -> item instanceof BlockItem blockItem
                            && (blockItem.getBlock() instanceof BarCabinetBlock
                            || blockItem.getBlock() instanceof BarCellarCabinetBlock),
                    components -> components.set(DataComponents.COOKING_FUEL, cabinetFuel));

            Item stepladder = BuiltInRegistries.ITEM.getValue(
                    Identifier.fromNamespaceAndPath("kaleidoscope_tavern", "stepladder"));
            // The registry returns air for an unknown identifier, so the air check skips the
            // stepladder when that item does not exist and leaves air's components untouched.
            if (stepladder != null && stepladder != Items.AIR) {
                context.modify(stepladder, components -> components.set(
                        DataComponents.COOKING_FUEL,
                        cookingFuel(1800)));
            }
        });
    }

    /**
     * Wraps a fixed burn time in a constant int provider and pairs it with a constant float of
     * 1.0.
     */
    private static CookingFuel cookingFuel(int burnTime) {
        return new CookingFuel(
                new ResolvableInt.Constant(burnTime),
                new ResolvableFloat.Constant(1.0f));
    }
}
