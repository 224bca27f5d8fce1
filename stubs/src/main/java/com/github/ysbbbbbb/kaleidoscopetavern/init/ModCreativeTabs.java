// Stand-in for Kaleidoscope Tavern's creative tabs (plain, for running the mod here).
package com.github.ysbbbbbb.kaleidoscopetavern.init;

import com.github.ysbbbbbb.kaleidoscopetavern.KaleidoscopeTavern;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, KaleidoscopeTavern.MOD_ID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAVERN_MAIN = TABS.register("tavern_main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.kaleidoscope_tavern.tavern_main"))
                    .icon(() -> new ItemStack(ModItems.WINE.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(ModItems.WINE.get());
                        output.accept(ModItems.BARREL.get());
                    })
                    .build());

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAVERN_DECO = TABS.register("tavern_deco",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.kaleidoscope_tavern.tavern_deco"))
                    .icon(() -> new ItemStack(ModItems.MASTER_MARISA_PAINTING.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(ModItems.HAKUREI_REIMU_PAINTING.get());
                        output.accept(ModItems.MASTER_MARISA_PAINTING.get());
                        output.accept(ModItems.SAKURA_PAINTING.get());
                        output.accept(ModItems.STEPLADDER.get());
                    })
                    .build());

    private ModCreativeTabs() {
    }
}
