// Stand-in for the smc mod (its drinks, food tab and loot), loaded only when a test boots with it.
package net.smc.standin;

import com.github.ysbbbbbb.kaleidoscopetavern.block.drink.DrinkBlock;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModBlockEntities;
import com.github.ysbbbbbb.kaleidoscopetavern.item.DrinkBlockItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(Smc.MOD_ID)
public class Smc {
    public static final String MOD_ID = "smc";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MOD_ID);
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    public static final DeferredHolder<Block, DrinkBlock> ICE_TEA_BLOCK = BLOCKS.register("ice_tea",
            () -> new DrinkBlock(BlockBehaviour.Properties.of()));
    public static final DeferredHolder<Block, DrinkBlock> FRIENDS_DRINK_BLOCK = BLOCKS.register("friends_drink",
            () -> new DrinkBlock(BlockBehaviour.Properties.of()));

    public static final DeferredHolder<Item, DrinkBlockItem> ICE_TEA = ITEMS.register("ice_tea",
            () -> new DrinkBlockItem(ICE_TEA_BLOCK.get(), new Item.Properties()));
    public static final DeferredHolder<Item, DrinkBlockItem> FRIENDS_DRINK = ITEMS.register("friends_drink",
            () -> new DrinkBlockItem(FRIENDS_DRINK_BLOCK.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> RICE_BALL = ITEMS.register("rice_ball",
            () -> new Item(new Item.Properties()));

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SMC_FOOD_TAB = TABS.register("smc_food_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.smc.smc_food_tab"))
                    .icon(() -> new ItemStack(ICE_TEA.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(RICE_BALL.get());
                        output.accept(ICE_TEA.get());
                        output.accept(FRIENDS_DRINK.get());
                    })
                    .build());

    public Smc(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        TABS.register(modBus);
        modBus.addListener(Smc::addDrinkBlocks);
    }

    // smc's drink blocks get the tavern's drink block entity.
    private static void addDrinkBlocks(BlockEntityTypeAddBlocksEvent event) {
        event.modify(ModBlockEntities.DRINK.get(), ICE_TEA_BLOCK.get(), FRIENDS_DRINK_BLOCK.get());
    }
}
