// Stand-in for NeoForge's PacketDistributor (plain, for running the mod here): each payload is encoded into a
// byte buffer with its registered codec, decoded again and handed to the client's handler.
package net.neoforged.neoforge.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(player, payload);
        for (CustomPacketPayload p : payloads) {
            deliver(player, p);
        }
    }

    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : trackingPlayers(entity, false)) {
            sendToPlayer(player, payload, payloads);
        }
    }

    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : trackingPlayers(entity, true)) {
            sendToPlayer(player, payload, payloads);
        }
    }

    public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : level.players()) {
            sendToPlayer(player, payload, payloads);
        }
    }

    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : StandInLoader.game().server().getPlayerList().getPlayers()) {
            sendToPlayer(player, payload, payloads);
        }
    }

    private static List<ServerPlayer> trackingPlayers(Entity entity, boolean self) {
        List<ServerPlayer> players = new ArrayList<>();
        if (entity.level() instanceof ServerLevel level) {
            for (ServerPlayer player : level.players()) {
                if (player == entity ? self : player.distanceToSqr(entity) <= ServerPlayer.TRACKING_RANGE_SQR) {
                    players.add(player);
                }
            }
        }
        return players;
    }

    /** Encodes and decodes through the codec, records what the player received and runs the client handler. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(ServerPlayer player, CustomPacketPayload payload) {
        PayloadRegistrar.Registration registration = PayloadRegistrar.TO_CLIENT.get(payload.type());
        if (registration == null) {
            throw new IllegalStateException("Payload " + payload.type().id() + " was not registered for play-to-client");
        }
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(player.getServer().registryAccess());
        registration.codec().encode(buf, payload);
        CustomPacketPayload decoded = (CustomPacketPayload) registration.codec().decode(buf);
        if (buf.readableBytes() != 0) {
            throw new IllegalStateException("Payload " + payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
        }
        player.receivedPayloads.add(decoded);
        if (player.isClientPlayer()) {
            IPayloadContext context = () -> (Player) Minecraft.getInstance().player;
            registration.handler().handle(decoded, context);
        }
    }
}
