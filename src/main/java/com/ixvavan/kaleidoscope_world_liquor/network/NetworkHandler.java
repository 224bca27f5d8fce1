/*
 * Wires the mod's networking. register adds the codec and the client handler of the friends-drink
 * payload. Registration must happen before the payload is sent or received.
 */
package com.ixvavan.kaleidoscope_world_liquor.network;

import com.ixvavan.kaleidoscope_world_liquor.client.FriendsDrinkClientState;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Registers the mod's clientbound payloads and their client-side receivers.
 */
public final class NetworkHandler {
    private NetworkHandler() {}

    /**
     * The payload type is registered as a clientbound play payload, so it can only travel from
     * server to client. The receiver moves its work onto the client's main thread through
     * enqueueWork before touching client state.
     */
    public static void register(RegisterPayloadHandlersEvent event) {
        // The payload's arrays are handed to FriendsDrinkClientState.accept unchanged, keeping the
        // index pairing between ids and durations.
        event.registrar("1").playToClient(FriendsDrinkPayload.TYPE, FriendsDrinkPayload.CODEC,
                (payload, context) -> context.enqueueWork(() -> FriendsDrinkClientState.accept(payload.entityIds(), payload.durations())));
    }
}
