/*
 * Declares the block register for the mod's namespace and a holder for each of its blocks, every
 * one built with the default properties from BlockBehaviour.Properties.of(). The holders are
 * created as static fields while the class initializes, either through registerBlock directly or
 * through three helpers: drink, which also records the holder in DRINKS; cocktail, for plain Block
 * instances; and barStool, for the colour variants. ModItems walks BLOCKS.getEntries() and checks
 * DRINKS, and both are complete as soon as this class has loaded.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import com.github.ysbbbbbb.kaleidoscopetavern.block.drink.DrinkBlock;
import com.ixvavan.kaleidoscope_world_liquor.block.BarCabinetBlock;
import com.ixvavan.kaleidoscope_world_liquor.block.BarCellarCabinetBlock;
import com.ixvavan.kaleidoscope_world_liquor.block.ChairBlock;
import com.ixvavan.kaleidoscope_world_liquor.block.FreezerBlock;
import com.ixvavan.kaleidoscope_world_liquor.block.GlassBarCabinetBlock;
import com.ixvavan.kaleidoscope_world_liquor.block.WallRecordBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * This register only takes effect once it is attached to the mod event bus. ModItems gives every
 * block here its block item; the drinks listed in DRINKS get the tavern's DrinkBlockItem.
 */
public final class ModBlocks {
    /**
     * Each name registered below lands in the kaleidoscope_world_liquor namespace, so the freezer,
     * for example, becomes kaleidoscope_world_liquor:freezer in the block registry.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("kaleidoscope_world_liquor");

    /**
     * Filled while the drink constants below are created, in declaration order.
     */
    public static final List<DeferredBlock<DrinkBlock>> DRINKS = new ArrayList<>();

    // 酒（酒馆的饮品方块，放下后由酒馆的 drink 方块实体承载）
    public static final DeferredBlock<DrinkBlock> BOMBAY_SAPPHIRE_GIN = drink("bombay_sapphire_gin");
    /**
     * Static fields initialize from top to bottom, so DRINKS already holds a list when these drink
     * calls add to it; declared after them, it would still be null at the first add. The list ends
     * up in the same order as these constants.
     */
    public static final DeferredBlock<DrinkBlock> JACK_DANIEL = drink("jack_daniel");
    public static final DeferredBlock<DrinkBlock> SMIRNOFF_RED_VODKA = drink("smirnoff_red_vodka");
    public static final DeferredBlock<DrinkBlock> ABSOLUT_VODKA = drink("absolut_vodka");
    public static final DeferredBlock<DrinkBlock> PINA_COLADA = drink("pina_colada");
    public static final DeferredBlock<DrinkBlock> MAOTAI = drink("maotai");
    public static final DeferredBlock<DrinkBlock> BACARDI_CARTA_BLANCA = drink("bacardi_carta_blanca");
    public static final DeferredBlock<DrinkBlock> SPIRYT_VODKA = drink("spiryt_vodka");
    public static final DeferredBlock<DrinkBlock> JOHNNIE_WALKER = drink("johnnie_walker");
    public static final DeferredBlock<DrinkBlock> LAFITE_1982 = drink("lafite_1982");
    public static final DeferredBlock<DrinkBlock> STRONGBOW = drink("strongbow");
    public static final DeferredBlock<DrinkBlock> DASSAI = drink("dassai");
    public static final DeferredBlock<DrinkBlock> KWAS_CHLEBOWY = drink("kwas_chlebowy");
    public static final DeferredBlock<DrinkBlock> BAMBOO_LEAF_GREEN_LIQUOR = drink("bamboo_leaf_green_liquor");
    public static final DeferredBlock<DrinkBlock> COOL_TEA = drink("cool_tea");
    public static final DeferredBlock<DrinkBlock> SOUR_PLUM = drink("sour_plum");
    public static final DeferredBlock<DrinkBlock> SKYY_VODKA = drink("skyy_vodka");

    // 鸡尾酒
    public static final DeferredBlock<Block> JERK = cocktail("jerk");
    /**
     * Cocktails are plain Block instances and are never added to DRINKS, so ModItems gives them an
     * ordinary block item rather than the tavern's DrinkBlockItem.
     */
    public static final DeferredBlock<Block> AROUND_THE_WORLD = cocktail("around_the_world");
    public static final DeferredBlock<Block> LONG_ISLAND_ICED_TEA = cocktail("long_island_iced_tea");
    public static final DeferredBlock<Block> SHRIMP_COOKTAIL = cocktail("shrimp_cooktail");
    public static final DeferredBlock<Block> PINE_COLADA = cocktail("pine_colada");
    public static final DeferredBlock<Block> GIN_TONIC = cocktail("gin_tonic");
    public static final DeferredBlock<Block> HIGHBALL = cocktail("highball");

    // 吧台凳
    public static final DeferredBlock<ChairBlock> BAR_STOOL_BLACK = barStool("black");
    /**
     * Each colour string becomes a suffix of bar_stool_, so barStool("light_gray") registers
     * bar_stool_light_gray; all sixteen variants share ChairBlock and differ only by name.
     */
    public static final DeferredBlock<ChairBlock> BAR_STOOL_WHITE = barStool("white");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_LIGHT_GRAY = barStool("light_gray");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_GRAY = barStool("gray");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_BROWN = barStool("brown");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_RED = barStool("red");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_ORANGE = barStool("orange");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_YELLOW = barStool("yellow");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_LIME = barStool("lime");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_GREEN = barStool("green");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_CYAN = barStool("cyan");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_LIGHT_BLUE = barStool("light_blue");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_BLUE = barStool("blue");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_PURPLE = barStool("purple");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_MAGENTA = barStool("magenta");
    public static final DeferredBlock<ChairBlock> BAR_STOOL_PINK = barStool("pink");

    /**
     * FreezerBlock::new receives the properties that registerBlock passes in; ModCreativeModeTabs
     * also uses this holder for the tab icon.
     */
    public static final DeferredBlock<FreezerBlock> FREEZER = BLOCKS.registerBlock("freezer",
            FreezerBlock::new, BlockBehaviour.Properties.of());

    // 酒柜：每种木材一个普通柜和一个玻璃柜，另有一个酒窖柜
    public static final DeferredBlock<BarCabinetBlock> OAK_BAR_CABINET = BLOCKS.registerBlock("oak_bar_cabinet",
            p -> new BarCabinetBlock(p, BarCabinetBlock.WoodType.OAK), BlockBehaviour.Properties.of());
    /**
     * Cabinet constructors also take a wood type, so a lambda forwards the properties together
     * with a WoodType constant. The plain and glass cabinets of one wood pass the same constant,
     * and the glass variant uses BarCabinetBlock's enum.
     */
    public static final DeferredBlock<GlassBarCabinetBlock> OAK_GLASS_BAR_CABINET = BLOCKS.registerBlock("oak_glass_bar_cabinet",
            p -> new GlassBarCabinetBlock(p, BarCabinetBlock.WoodType.OAK), BlockBehaviour.Properties.of());
    public static final DeferredBlock<BarCabinetBlock> DARK_OAK_BAR_CABINET = BLOCKS.registerBlock("dark_oak_bar_cabinet",
            p -> new BarCabinetBlock(p, BarCabinetBlock.WoodType.DARK_OAK), BlockBehaviour.Properties.of());
    public static final DeferredBlock<GlassBarCabinetBlock> DARK_OAK_GLASS_BAR_CABINET = BLOCKS.registerBlock("dark_oak_glass_bar_cabinet",
            p -> new GlassBarCabinetBlock(p, BarCabinetBlock.WoodType.DARK_OAK), BlockBehaviour.Properties.of());
    /**
     * The cellar cabinet takes no wood type, so a constructor reference is enough.
     */
    public static final DeferredBlock<BarCellarCabinetBlock> BAR_CELLAR_CABINET = BLOCKS.registerBlock("bar_cellar_cabinet",
            BarCellarCabinetBlock::new, BlockBehaviour.Properties.of());

    public static final DeferredBlock<WallRecordBlock> WALL_RECORD = BLOCKS.registerBlock("wall_record",
            WallRecordBlock::new, BlockBehaviour.Properties.of());

    private ModBlocks() {
    }

    /**
     * Registers a DrinkBlock and appends its holder to DRINKS; this is the only place in the class
     * that adds to that list. ModItems uses DRINKS.contains to decide whether a block gets a
     * DrinkBlockItem, so a drink registered through BLOCKS.registerBlock directly would get a
     * simple block item instead.
     */
    private static DeferredBlock<DrinkBlock> drink(String name) {
        DeferredBlock<DrinkBlock> block = BLOCKS.registerBlock(name, DrinkBlock::new, BlockBehaviour.Properties.of());
        DRINKS.add(block);
        return block;
    }

    private static DeferredBlock<Block> cocktail(String name) {
        return BLOCKS.registerBlock(name, Block::new, BlockBehaviour.Properties.of());
    }

    /**
     * The colour is used as given, so it must already be a valid lowercase registry path segment,
     * as every colour passed above is.
     */
    private static DeferredBlock<ChairBlock> barStool(String colour) {
        return BLOCKS.registerBlock("bar_stool_" + colour, ChairBlock::new, BlockBehaviour.Properties.of());
    }
}
