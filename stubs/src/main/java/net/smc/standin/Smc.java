// Stand-in for the smc mod (its drinks, food tab and loot), loaded only when a test boots with it.
package net.smc.standin;

import com.github.ysbbbbbb.kaleidoscopetavern.block.drink.DrinkBlock;
import com.github.ysbbbbbb.kaleidoscopetavern.item.DrinkBlockItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("smc")
public class Smc {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("smc");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("smc");
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "smc");
    public static final DeferredBlock<DrinkBlock> ICE_TEA_BLOCK = BLOCKS.registerBlock("ice_tea", DrinkBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<DrinkBlock> FRIENDS_DRINK_BLOCK = BLOCKS.registerBlock("friends_drink", DrinkBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredItem<DrinkBlockItem> ICE_TEA = ITEMS.registerItem("ice_tea", properties -> new DrinkBlockItem(ICE_TEA_BLOCK.get(), properties));
    public static final DeferredItem<DrinkBlockItem> FRIENDS_DRINK = ITEMS.registerItem("friends_drink", properties -> new DrinkBlockItem(FRIENDS_DRINK_BLOCK.get(), properties));
    public static final DeferredItem<Item> RICE_BALL = ITEMS.registerSimpleItem("rice_ball");

    public Smc(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        TABS.register("smc_food_tab", () -> CreativeModeTab.builder().displayItems((parameters, output) -> {
            output.accept(RICE_BALL.get());
            output.accept(ICE_TEA.get());
            output.accept(FRIENDS_DRINK.get());
        }).build());
        TABS.register(modBus);
    }
}
