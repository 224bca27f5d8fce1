/*
 * Client-only treasure-sense effect: on each client tick it checks whether the player has the
 * effect, and every fifth game tick it rescans nearby blocks and chest minecarts. Chests and
 * barrels become gold targets and trapped chests red ones, grouped by chunk in renderList, while
 * chest minecarts in range are set glowing and put on a yellow scoreboard team. onRender hands
 * renderList to the outline renderer each frame, and losing the effect or the level clears both
 * the list and the minecart highlights.
 */
package com.ixvavan.kaleidoscope_world_liquor.client.renderer;

import com.ixvavan.kaleidoscope_world_liquor.KaleidoscopeWorldLiquor;
import com.ixvavan.kaleidoscope_world_liquor.api.IGlowingEntity;
import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.minecart.MinecartChest;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

@EventBusSubscriber(modid = KaleidoscopeWorldLiquor.MODID, value = Dist.CLIENT)
public class TreasureSenseRenderer {
    /**
     * Horizontal radius and vertical half-height of the block scan; the cylinder holds about 1,800
     * columns × 49 heights, roughly 88,000 block lookups per scan.
     */
    private static final int SCAN_RADIUS = 24;
    /**
     * Compared against game time, so at 20 ticks a second a scan runs four times a second.
     */
    private static final int SCAN_INTERVAL = 5;
    private static final String TEAM_NAME = "treasure_sense_gold";

    /**
     * ARGB values, with a fully opaque alpha byte.
     */
    private static final int GOLD_COLOR = 0xFFFFD700;
    private static final int RED_COLOR = 0xFFFF0000;

    /**
     * Each scan builds a new map and swaps it in whole; onRender only reads it.
     */
    private static Map<ChunkPos, Set<TreasureSenseRenderTarget>> renderList = new HashMap<>();

    /**
     * Carts this class made glow and joined to the team, kept so both can be undone later.
     */
    private static Set<MinecartChest> highlightedMinecarts = new HashSet<>();

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // With no player or level, as after leaving a world, any highlights are undone and nothing
        // is scanned.
        if (mc.player == null || mc.level == null) {
            clearHighlightedMinecarts();
            return;
        }

        boolean hasEffect = mc.player.hasEffect(ModEffects.TREASURE_SENSE_EFFECT);

        if (!hasEffect) {
            if (!renderList.isEmpty()) {
                renderList.clear();
            }
            clearHighlightedMinecarts();
            return;
        }

        long tickCount = mc.level.getGameTime();
        // Game time 103 gives 103 % 5 = 3 and is skipped; 105 gives 0 and scans.
        if (tickCount % SCAN_INTERVAL != 0) {
            return;
        }

        scanBlocks(mc);
        scanMinecarts(mc);
    }

    private static void scanBlocks(Minecraft mc) {
        Level level = mc.level;
        LocalPlayer player = mc.player;

        BlockPos playerPos = player.blockPosition();
        Map<ChunkPos, Set<TreasureSenseRenderTarget>> newList = new HashMap<>();

        for (int dx = -SCAN_RADIUS; dx <= SCAN_RADIUS; dx++) {
            for (int dy = -SCAN_RADIUS; dy <= SCAN_RADIUS; dy++) {
                for (int dz = -SCAN_RADIUS; dz <= SCAN_RADIUS; dz++) {
                    // Only columns inside the horizontal circle are kept: dx 20, dz 15 gives 625 >
                    // 576 and is skipped, while dx 20, dz 13 gives 569 and is scanned.
                    if (dx * dx + dz * dz > SCAN_RADIUS * SCAN_RADIUS || Math.abs(dy) > SCAN_RADIUS) {
                        continue;
                    }

                    int x = playerPos.getX() + dx;
                    int y = playerPos.getY() + dy;
                    int z = playerPos.getZ() + dz;
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.getBlockState(pos);

                    if (state.is(Blocks.CHEST) || state.is(Blocks.BARREL)) {
                        // The arithmetic shift floors negative coordinates, so x -1 falls in chunk
                        // -1 and x 17 in chunk 1.
                        ChunkPos chunkPos = new ChunkPos(x >> 4, z >> 4);
                        newList.computeIfAbsent(chunkPos, k -> new HashSet<>())
                                .add(new TreasureSenseRenderTarget(x, y, z, GOLD_COLOR));
                    } else if (state.is(Blocks.TRAPPED_CHEST)) {
                        ChunkPos chunkPos = new ChunkPos(x >> 4, z >> 4);
                        newList.computeIfAbsent(chunkPos, k -> new HashSet<>())
                                .add(new TreasureSenseRenderTarget(x, y, z, RED_COLOR));
                    }
                }
            }
        }

        renderList = newList;
    }

    private static void scanMinecarts(Minecraft mc) {
        // Every highlight is undone first, so carts that left range stop glowing and carts still
        // in range are simply added again.
        clearHighlightedMinecarts();

        Level level = mc.level;
        LocalPlayer player = mc.player;
        Vec3 playerPos = player.position();
        double radiusSq = SCAN_RADIUS * SCAN_RADIUS;

        Scoreboard scoreboard = level.getScoreboard();
        PlayerTeam team = getOrCreateTeam(scoreboard);

        // The inflated box is a cube, and the squared-distance check then cuts it down to a sphere
        // of radius 24 around the player's feet.
        for (MinecartChest entity : level.getEntitiesOfClass(MinecartChest.class, player.getBoundingBox().inflate(SCAN_RADIUS))) {
            double distSq = entity.distanceToSqr(playerPos);
            if (distSq <= radiusSq) {
                // Carts that do not implement IGlowingEntity are neither made glowing nor added to
                // the team.
                if (entity instanceof IGlowingEntity glowingEntity) {
                    glowingEntity.setGlowing(true);
                    addEntityToTeam(scoreboard, team, entity);
                    highlightedMinecarts.add(entity);
                }
            }
        }
    }

    /**
     * The team is created once per scoreboard, and its yellow colour is what gives the glow
     * outline its colour.
     */
    private static PlayerTeam getOrCreateTeam(Scoreboard scoreboard) {
        PlayerTeam team = scoreboard.getPlayerTeam(TEAM_NAME);
        if (team == null) {
            team = scoreboard.addPlayerTeam(TEAM_NAME);
            team.setColor(ChatFormatting.YELLOW);
            team.setSeeFriendlyInvisibles(true);
        }
        return team;
    }

    private static void addEntityToTeam(Scoreboard scoreboard, PlayerTeam team, Entity entity) {
        String entityName = entity.getScoreboardName();
        PlayerTeam currentTeam = scoreboard.getPlayersTeam(entityName);
        // The check skips an add when the entity is already on this team.
        if (currentTeam != team) {
            scoreboard.addPlayerToTeam(entityName, team);
        }
    }

    private static void removeEntityFromTeam(Scoreboard scoreboard, PlayerTeam team, Entity entity) {
        String entityName = entity.getScoreboardName();
        PlayerTeam currentTeam = scoreboard.getPlayersTeam(entityName);
        // Removes the entity only while it is still on this team, so a team set by something else
        // is left alone.
        if (currentTeam == team) {
            scoreboard.removePlayerFromTeam(entityName);
        }
    }

    private static void clearHighlightedMinecarts() {
        Minecraft mc = Minecraft.getInstance();
        // Without a level, the set is emptied without turning glowing off or leaving the team.
        if (mc.level != null) {
            Scoreboard scoreboard = mc.level.getScoreboard();
            PlayerTeam team = scoreboard.getPlayerTeam(TEAM_NAME);

            for (MinecartChest minecart : highlightedMinecarts) {
                if (minecart instanceof IGlowingEntity glowingEntity) {
                    glowingEntity.setGlowing(false);
                }

                if (team != null) {
                    removeEntityFromTeam(scoreboard, team, minecart);
                }
            }
        }
        highlightedMinecarts.clear();
    }

    @SubscribeEvent
    public static void onRender(RenderLevelStageEvent.AfterTranslucentBlocks event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) {
            return;
        }

        boolean hasEffect = mc.player.hasEffect(ModEffects.TREASURE_SENSE_EFFECT);

        if (!hasEffect) {
            return;
        }

        if (renderList.isEmpty()) {
            return;
        }

        PoseStack poseStack = event.getPoseStack();

        if (poseStack == null) {
            return;
        }

        Vec3 cameraPos = event.getLevelRenderState().cameraRenderState.pos;

        if (cameraPos == null) {
            return;
        }

        // A rendering failure is logged rather than thrown out of the render event.
        try {
            MultiBufferSource.BufferSource bufferSource = mc.renderBuffers().bufferSource();
            TreasureSenseOutlineRenderer.render(
                    poseStack,
                    bufferSource,
                    cameraPos,
                    renderList
            );
        } catch (Exception e) {
            KaleidoscopeWorldLiquor.LOGGER.error("[TreasureSense] Error rendering outlines", e);
        }
    }
}
