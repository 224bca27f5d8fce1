/*
 * Wires the mod's networking. register adds codecs for the treasure-sense and friends-drink
 * payloads, send delivers a treasure-sense payload to one player, and registerClient installs the
 * client receivers. Registration must happen before any of these payloads is sent or received.
 */
package com.ixvavan.kaleidoscope_world_liquor.network;

import com.ixvavan.kaleidoscope_world_liquor.client.FriendsDrinkClientState;
import com.ixvavan.kaleidoscope_world_liquor.client.network.ClientPacketHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;

/**
 * Registers the mod's clientbound payloads and their client-side receivers.
 */
public final class NetworkHandler {
    private NetworkHandler() {}

    /**
     * Both payload types are registered as clientbound play payloads, so they can only travel from
     * server to client.
     */
    public static void register() {
        PayloadTypeRegistry.clientboundPlay().register(TreasureSensePayload.TYPE, TreasureSensePayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(FriendsDrinkPayload.TYPE, FriendsDrinkPayload.CODEC);
    }

    public static void send(ServerPlayer player, TreasureSensePayload payload) {
        ServerPlayNetworking.send(player, payload);
    }

    /**
     * Runs only on the client. Each receiver moves its work onto the client's main thread through
     * execute before touching client state.
     */
    @Environment(EnvType.CLIENT)
    public static void registerClient() {
        // The payload's arrays are handed to FriendsDrinkClientState.accept unchanged, keeping the
        // index pairing between ids and durations.
        ClientPlayNetworking.registerGlobalReceiver(FriendsDrinkPayload.TYPE,
                (payload, context) -> context.client().execute(() -> FriendsDrinkClientState.accept(payload.entityIds(), payload.durations())));
        ClientPlayNetworking.registerGlobalReceiver(TreasureSensePayload.TYPE,
                (payload, context) -> context.client().execute(() -> ClientPacketHandler.handleTreasureSense(payload)));
    }
}
