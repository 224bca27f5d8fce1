// Stand-in for the running game: the server and the in-process client, driven by tests.
package net.neoforged.fml.loading;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

public record StandInGame(MinecraftServer server, Minecraft client) {
    public ServerLevel level() { return server.overworld(); }

    // The first player is the client's.
    public ServerPlayer addPlayer(String name) {
        ServerPlayer player = new ServerPlayer(level(), name);
        player.setPos(0.5, 64, 0.5);
        server.getPlayerList().placeNewPlayer(player);
        if (client.player == null) {
            client.player = new LocalPlayer(client.level, name);
            client.player.setId(player.getId());
            client.player.setUUID(player.getUUID());
            client.player.setPos(0.5, 64, 0.5);
            client.level.addEntity(client.player);
        }
        return player;
    }

    public void tickServer(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    public void tickClient(int ticks) {
        for (int i = 0; i < ticks; i++) {
            client.tick();
        }
    }

    public void frame() { client.renderFrame(1.0F); }

    /**
     * Only the block is asked here: unlike the game, a sneaking player holding items still reaches
     * the block, and the held item's own useOn is never tried when the block passes.
     */
    public InteractionResult useBlock(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        BlockState state = player.level().getBlockState(pos);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        InteractionResult result = state.useItemOn(player.getItemInHand(hand), player.level(), player, hand, hit);
        if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
            return state.useWithoutItem(player.level(), player, hit);
        }
        return result;
    }

    public void reloadTags() { NeoForge.EVENT_BUS.post(new TagsUpdatedEvent()); }
    /**
     * Posts only ServerStoppedEvent: no ServerStoppingEvent comes first, and the server object is
     * left as it was.
     */
    public void stopServer() { NeoForge.EVENT_BUS.post(new ServerStoppedEvent()); }
}
