// Stand-in for NeoForge's PacketDistributor: encodes each payload, decodes it again and delivers it.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        PayloadRegistrar.Registration registration = PayloadRegistrar.TO_CLIENT.get(payload.type());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(player.level().registryAccess());
        registration.codec().encode(buf, payload);
        CustomPacketPayload decoded = (CustomPacketPayload) registration.codec().decode(buf);
        player.receivedPayloads.add(decoded);
        Minecraft client = Minecraft.getInstance();
        // The handler runs at once and only for the local client's own player, whereas NeoForge
        // sends the payload over the network and handles it on receipt.
        if (client.player != null && client.player.getId() == player.getId()) {
            registration.handler().handle(decoded, () -> client.player);
        }
    }

    // Tracking is not modelled: every other player in the entity's level.
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        for (ServerPlayer player : entity.level().getServer().getPlayerList().getPlayers()) {
            if (player != entity && player.level() == entity.level()) {
                sendToPlayer(player, payload);
            }
        }
    }
}
