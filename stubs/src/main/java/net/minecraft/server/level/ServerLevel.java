// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(Level.OVERWORLD, false, server.registryAccess());
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }

    // What the game's connection does: the client's level takes the new state, its block entity the update packet's tag.
    // The client updates no neighbours itself: each neighbour the server changes is sent on its own.
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        ClientLevel client = Minecraft.getInstance().level;
        if (client == null) {
            return;
        }
        client.setBlock(pos, newState, flags & ~Block.UPDATE_CLIENTS);
        if (getBlockEntity(pos) instanceof BlockEntity blockEntity && blockEntity.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet
                && client.getBlockEntity(pos) instanceof BlockEntity copy) {
            copy.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, client.registryAccess(), packet.getTag()));
        }
    }
}
