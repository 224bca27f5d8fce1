/*
 * Registers the mod's one creative tab, titled through a translation key and shown with the
 * freezer block as its icon. The displayItems callback fills it: every entry of ModItems first,
 * then every painting item, then the two SMCItems drinks when no mod with id smc is loaded.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import com.ixvavan.kaleidoscope_world_liquor.init.smc.SMCItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * 本模组自己的创造模式物品栏：所有方块物品，然后是画。
 */
public final class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "kaleidoscope_world_liquor");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB = CREATIVE_MODE_TABS.register("main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.kaleidoscope_world_liquor"))
                    .icon(() -> new ItemStack(ModBlocks.FREEZER.get()))
                    .displayItems((parameters, output) -> {
                        // Items come out in the order ITEMS registered them, which follows the
                        // order of ModBlocks' entries.
                        for (DeferredHolder<Item, ? extends Item> item : ModItems.ITEMS.getEntries()) {
                            output.accept(item.get());
                        }
                        for (DeferredHolder<Item, ? extends Item> item : ModPaintings.PAINTING_ITEMS.getEntries()) {
                            output.accept(item.get());
                        }
                        // The stand-in smc drinks exist only without smc.
                        if (!ModList.get().isLoaded("smc")) {
                            output.accept(SMCItems.SMC_ICE_TEA.get());
                            output.accept(SMCItems.SMC_FRIENDS_DRINK.get());
                        }
                    })
                    .build());

    private ModCreativeModeTabs() {
    }
}
