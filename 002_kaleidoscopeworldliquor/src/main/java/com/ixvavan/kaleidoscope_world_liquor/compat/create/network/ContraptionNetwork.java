/*
 * Registers the clientbound ContraptionChangedPacket type and sends it to every player currently
 * tracking a given entity. register must run before sendToTracking can send the payload, and
 * Clientside.register, available only in the client environment, hooks the packet to
 * ContraptionChangedPacket::onHandle.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.create.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class ContraptionNetwork {
    private ContraptionNetwork() {
    }

    public static void register() {
        PayloadTypeRegistry.clientboundPlay().register(ContraptionChangedPacket.TYPE, ContraptionChangedPacket.STREAM_CODEC);
    }

    public static void sendToTracking(ContraptionChangedPacket packet, Entity entity) {
        // Players who are not tracking the entity receive nothing, so only clients that have it
        // loaded get the update.
        for (ServerPlayer player : PlayerLookup.tracking(entity)) {
            ServerPlayNetworking.send(player, packet);
        }
    }

    @Environment(EnvType.CLIENT)
    public static final class Clientside {
        private Clientside() {
        }

        public static void register() {
            ClientPlayNetworking.registerGlobalReceiver(ContraptionChangedPacket.TYPE, ContraptionChangedPacket::onHandle);
        }
    }
}
