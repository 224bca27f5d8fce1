// Stand-in for the running game (plain, for running the mod here): the server with its overworld and players,
// the in-process client, and the ways a test or the example drives them.
package net.neoforged.fml.loading;

import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

public class StandInGame {
    private final MinecraftServer server;
    private final Minecraft client;
    private final Map<String, ModContainer> mods;

    StandInGame(MinecraftServer server, Minecraft client, Map<String, ModContainer> mods) {
        this.server = server;
        this.client = client;
        this.mods = mods;
    }

    public MinecraftServer server() {
        return server;
    }

    /** The overworld. */
    public ServerLevel level() {
        return server.overworld();
    }

    public Minecraft client() {
        return client;
    }

    public IEventBus modBus(String modId) {
        return mods.get(modId).getEventBus();
    }

    /**
     * Adds a player to the overworld at (0.5, 64, 0.5). The first player is the client's: the client gets a
     * LocalPlayer of the same name and id in its level, and payloads sent to this player reach the client.
     */
    public ServerPlayer addPlayer(String name) {
        ServerPlayer player = new ServerPlayer(server, level(), name);
        player.setPos(0.5, 64, 0.5);
        boolean first = server.getPlayerList().getPlayers().isEmpty();
        server.getPlayerList().placeNewPlayer(player);
        if (first) {
            player.setClientPlayer(true);
            StandInClient.connect(client, player);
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

    /** Ticks the server, then the client, the given number of times. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            client.tick();
        }
    }

    /** One frame: the entity and block entity renderers, then RenderLevelStageEvent.AfterTranslucentBlocks. */
    public void frame() {
        client.renderFrame(1.0F);
    }

    /**
     * A player's use of a block, as the game does it: the block's useItemOn with the held stack, then, when that
     * answers TRY_WITH_EMPTY_HAND and the hand is the main hand, useWithoutItem.
     */
    public InteractionResult useBlock(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        ItemStack stack = player.getItemInHand(hand);
        InteractionResult result = state.useItemOn(stack, level, player, hand, hit);
        if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
            result = state.useWithoutItem(level, player, hit);
        }
        return result;
    }

    /** Posts TagsUpdatedEvent as a data reload does. */
    public void reloadTags() {
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent(server.registryAccess(), false));
    }

    public void stopServer() {
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent(server));
        server.halt();
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent(server));
    }
}
