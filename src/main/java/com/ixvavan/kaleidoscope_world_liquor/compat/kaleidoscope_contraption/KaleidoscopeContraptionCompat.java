/*
 * Connects the mod's blocks to Create contraptions. register() builds one drink behaviour and one
 * glassware behaviour, and passes each to a helper that maps its listed blocks in
 * MovingInteractionBehaviour.REGISTRY. It then makes the sixteen bar stools into tavern seats, and
 * gives the freezer and the wall record block each a behaviour of its own. The class keeps no
 * fields, so everything it does lands in the two external registries, ContraptionSeatRegistry and
 * MovingInteractionBehaviour.REGISTRY.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.kaleidoscope_contraption;

import com.ixvavan.kaleidoscope_world_liquor.compat.create.behaviour.FreezerMovingInteraction;
import com.ixvavan.kaleidoscope_world_liquor.compat.create.behaviour.WallRecordMovingInteraction;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks;
import com.ixvavan.kaleidoscope_world_liquor.init.smc.SMCItems;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.sshakusora.kaleidoscope_contraption.api.seat.ContraptionSeatBackends;
import com.sshakusora.kaleidoscope_contraption.api.seat.ContraptionSeatRegistry;
import com.sshakusora.kaleidoscope_contraption.content.behaviour.interaction.DrinkBlockMovingInteraction;
import com.sshakusora.kaleidoscope_contraption.content.behaviour.interaction.TavernGlasswareBlockMovingInteraction;

import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModList;

/**
 * Contraption 专属交互/座位兼容。
 */
public final class KaleidoscopeContraptionCompat {
    /**
     * Holder for static registration only; it has no instances.
     */
    private KaleidoscopeContraptionCompat() {}

    /**
     * Registers contraption behaviours and seats. Each group shares one behaviour instance. Blocks
     * are resolved through get(), so this must run after the mod's blocks are registered.
     */
    public static void register() {
        // The drink behaviour is built here and not inside the helper, so the helper only maps
        // blocks and never decides which behaviour they get.
        DrinkBlockMovingInteraction drinkInteraction = new DrinkBlockMovingInteraction();
        registerDrinkBlocks(drinkInteraction);
        // The glassware behaviour is a separate object from the drink behaviour, so cocktails and
        // drinks are handled by different code when clicked on a contraption.
        TavernGlasswareBlockMovingInteraction glasswareInteraction = new TavernGlasswareBlockMovingInteraction();
        registerCocktailBlocks(glasswareInteraction);
        // Stools use the seat registry, not MovingInteractionBehaviour.REGISTRY, so they get no
        // behaviour instance from this method.
        registerBarStools();
        // The freezer is the only block given a FreezerMovingInteraction, built fresh in this
        // call.
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.FREEZER.get(), new FreezerMovingInteraction());
        // When the block holds a "Record" tag, an empty-handed server click hands back one copy of
        // the saved record. The click then removes the block from the contraption, syncs the
        // recalculated bounds and plays the item frame removal sound.
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.WALL_RECORD.get(), new WallRecordMovingInteraction());
    }

    /**
     * Every drink block needs its own line here, or it gets no contraption interaction. The list
     * also includes two blocks taken from SMCItems, which exist only when smc is absent.
     */
    private static void registerDrinkBlocks(MovingInteractionBehaviour drinkInteraction) {
        // Each line resolves the block with get() at call time and maps it to the same
        // drinkInteraction passed in from register().
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.BOMBAY_SAPPHIRE_GIN.get(),   drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.JACK_DANIEL.get(),           drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.SMIRNOFF_RED_VODKA.get(),    drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.ABSOLUT_VODKA.get(),         drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.PINA_COLADA.get(),           drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.MAOTAI.get(),                drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.BACARDI_CARTA_BLANCA.get(), drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.SPIRYT_VODKA.get(),         drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.SKYY_VODKA.get(),           drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.JOHNNIE_WALKER.get(),       drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.LAFITE_1982.get(),           drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.STRONGBOW.get(),             drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.DASSAI.get(),                drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.KWAS_CHLEBOWY.get(),         drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.BAMBOO_LEAF_GREEN_LIQUOR.get(), drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.COOL_TEA.get(),              drinkInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.SOUR_PLUM.get(),            drinkInteraction);
        // The mod list is read each time register() runs, so whether these two blocks are mapped
        // depends on which mods are loaded at that moment.
        if (!ModList.get().isLoaded("smc")) {
            // These two blocks come from SMCItems, not ModBlocks, but they get the same drink
            // behaviour as the bottles above.
            MovingInteractionBehaviour.REGISTRY.register(SMCItems.SMC_ICE_TEA_BLOCK.get(),      drinkInteraction);
            MovingInteractionBehaviour.REGISTRY.register(SMCItems.SMC_FRIENDS_DRINK_BLOCK.get(), drinkInteraction);
        }
    }

    /**
     * Cocktail blocks use the glassware behaviour rather than the drink behaviour.
     */
    private static void registerCocktailBlocks(MovingInteractionBehaviour cocktailInteraction) {
        // 鸡尾酒
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.JERK.get(),           cocktailInteraction);
        // Every cocktail block maps to the same glassware object created in register().
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.AROUND_THE_WORLD.get(), cocktailInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.LONG_ISLAND_ICED_TEA.get(), cocktailInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.SHRIMP_COOKTAIL.get(),  cocktailInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.PINE_COLADA.get(),      cocktailInteraction);
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.GIN_TONIC.get(),        cocktailInteraction);
        // A new cocktail block belongs in this method rather than registerDrinkBlocks, or it gets
        // the drink behaviour instead of the glassware one.
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.HIGHBALL.get(),        cocktailInteraction);
    }

    /**
     * One call per stool colour, sixteen in all. A new colour needs its own line here.
     */
    private static void registerBarStools() {
        // Each call finishes the seat entry and the standard behaviours for one colour before the
        // next colour starts.
        registerSeat(ModBlocks.BAR_STOOL_BLACK.get());
        registerSeat(ModBlocks.BAR_STOOL_WHITE.get());
        registerSeat(ModBlocks.BAR_STOOL_LIGHT_GRAY.get());
        registerSeat(ModBlocks.BAR_STOOL_GRAY.get());
        registerSeat(ModBlocks.BAR_STOOL_BROWN.get());
        registerSeat(ModBlocks.BAR_STOOL_RED.get());
        registerSeat(ModBlocks.BAR_STOOL_ORANGE.get());
        registerSeat(ModBlocks.BAR_STOOL_YELLOW.get());
        registerSeat(ModBlocks.BAR_STOOL_LIME.get());
        registerSeat(ModBlocks.BAR_STOOL_GREEN.get());
        registerSeat(ModBlocks.BAR_STOOL_CYAN.get());
        registerSeat(ModBlocks.BAR_STOOL_LIGHT_BLUE.get());
        registerSeat(ModBlocks.BAR_STOOL_BLUE.get());
        registerSeat(ModBlocks.BAR_STOOL_PURPLE.get());
        registerSeat(ModBlocks.BAR_STOOL_MAGENTA.get());
        registerSeat(ModBlocks.BAR_STOOL_PINK.get());
    }

    /**
     * This takes a Block that is already resolved, so each caller runs get() first. Every stool
     * uses the TAVERN seat backend.
     */
    private static void registerSeat(Block block) {
        // The height function returns 0.9 for every block state.
        ContraptionSeatRegistry.register(block, ContraptionSeatBackends.TAVERN, state -> 0.9D);
        // Standard behaviours are added after the seat entry for the same block.
        ContraptionSeatRegistry.registerStandardBehaviours(block);
    }
}
