// Stand-in for Kaleidoscope Contraption's mod class (plain, for running the mod here).
package com.sshakusora.kaleidoscope_contraption;

import com.github.ysbbbbbb.kaleidoscopetavern.init.ModBlocks;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.sshakusora.kaleidoscope_contraption.content.behaviour.interaction.DrinkBlockMovingInteraction;
import com.sshakusora.kaleidoscope_contraption.network.BlockRemovalPayload;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod(KaleidoscopeContraption.MOD_ID)
public class KaleidoscopeContraption {
    public static final String MOD_ID = "kaleidoscope_contraption";

    public KaleidoscopeContraption(IEventBus modBus) {
        modBus.addListener(KaleidoscopeContraption::commonSetup);
        modBus.addListener((RegisterPayloadHandlersEvent event) -> event.registrar("1")
                .playToClient(BlockRemovalPayload.TYPE, BlockRemovalPayload.STREAM_CODEC, BlockRemovalPayload::handle));
    }

    private static void commonSetup(FMLCommonSetupEvent event) {
        // The tavern's own drinks get the drink interaction on contraptions.
        MovingInteractionBehaviour.REGISTRY.register(ModBlocks.WINE.get(), new DrinkBlockMovingInteraction());
    }
}
