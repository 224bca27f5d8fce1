// Stand-in for Minecraft's ServerPlayer (plain, for running the mod here): a player on the server; payloads sent
// to it are recorded, and those of the client's own player reach the client's handlers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** Squared distance within which a player tracks an entity (entity tracking ranges are not modelled). */
    public static final double TRACKING_RANGE_SQR = 128.0 * 128.0;
    /** Every payload this player received, decoded, in order. */
    public final List<CustomPacketPayload> receivedPayloads = new ArrayList<>();
    private final MinecraftServer server;
    private boolean clientPlayer;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    /** True for the player whose connection is the in-process client (the first player added). */
    public boolean isClientPlayer() {
        return clientPlayer;
    }

    public void setClientPlayer(boolean clientPlayer) {
        this.clientPlayer = clientPlayer;
    }
}
