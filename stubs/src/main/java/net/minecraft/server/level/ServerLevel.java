// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(Level.OVERWORLD, false, server.registryAccess());
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }
}
