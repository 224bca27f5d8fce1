// Stand-in for the client's start-up (plain, for running the mod here): the client level and the client's player.
package net.neoforged.fml.loading;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerPlayer;

final class StandInClient {
    private StandInClient() {
    }

    static Minecraft create(RegistryAccess registryAccess) {
        Minecraft client = Minecraft.getInstance();
        client.level = new ClientLevel(registryAccess);
        return client;
    }

    /** The client's player: a LocalPlayer with the server player's name, id and position in the client level. */
    static void connect(Minecraft client, ServerPlayer serverPlayer) {
        LocalPlayer player = new LocalPlayer(client.level, serverPlayer.getScoreboardName());
        player.setId(serverPlayer.getId());
        player.setUUID(serverPlayer.getUUID());
        player.setPos(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
        client.level.addEntity(player);
        client.player = player;
    }
}
