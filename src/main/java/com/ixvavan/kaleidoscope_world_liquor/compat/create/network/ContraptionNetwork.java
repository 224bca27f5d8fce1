/*
 * Registers the clientbound ContraptionChangedPacket type and sends it to every player currently
 * tracking a given entity. register must run before sendToTracking can send the payload; the
 * registration hooks the packet to ContraptionChangedPacket::onHandle on the client.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.create.network;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class ContraptionNetwork {
    private ContraptionNetwork() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToClient(ContraptionChangedPacket.TYPE, ContraptionChangedPacket.STREAM_CODEC, ContraptionChangedPacket::onHandle);
    }

    public static void sendToTracking(ContraptionChangedPacket packet, Entity entity) {
        // Players who are not tracking the entity receive nothing, so only clients that have it
        // loaded get the update.
        PacketDistributor.sendToPlayersTrackingEntity(entity, packet);
    }
}
