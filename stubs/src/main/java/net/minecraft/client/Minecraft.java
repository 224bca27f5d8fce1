// Stand-in for Minecraft's client: ticks the client level and sounds; frames record instead of drawing.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public LocalPlayer player;
    public final Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> blockEntityRenderers = new HashMap<>();
    public final Map<Entity, EntityRenderState> lastEntityStates = new LinkedHashMap<>();
    public SubmitNodeCollector lastSubmitNodeCollector;
    private final SoundManager soundManager = new SoundManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft getInstance() { return INSTANCE; }
    public SoundManager getSoundManager() { return soundManager; }
    public RenderBuffers renderBuffers() { return renderBuffers; }

    public void tick() {
        level.tick();
        soundManager.tick();
        // Only the Post event fires here, whereas NeoForge's client also posts ClientTickEvent.Pre
        // before each tick.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public void renderFrame(float partialTick) {
        renderBuffers.bufferSource().drawn.clear();
        lastEntityStates.clear();
        lastSubmitNodeCollector = new SubmitNodeCollector();
        LevelRenderState levelState = new LevelRenderState();
        // The camera sits at the player's eyes, or at the origin when there is no player, whereas
        // Minecraft's camera follows its view entity and perspective.
        Vec3 cam = levelState.cameraRenderState.pos = player == null ? Vec3.ZERO : new Vec3(player.getX(), player.getEyeY(), player.getZ());
        for (Entity entity : level.getEntities()) {
            EntityRenderer renderer = EntityRenderers.getRenderer(entity);
            // No frustum culling happens here, unlike Minecraft, which also checks each entity
            // against the view frustum.
            if (renderer != null && !entity.isRemoved() && entity.shouldRender(cam.x, cam.y, cam.z)) {
                var state = renderer.createRenderState();
                renderer.extractRenderState(entity, state, partialTick);
                lastEntityStates.put(entity, state);
                PoseStack poseStack = new PoseStack();
                poseStack.translate(entity.getX() - cam.x, entity.getY() - cam.y, entity.getZ() - cam.z);
                renderer.submit(state, poseStack, lastSubmitNodeCollector, levelState.cameraRenderState);
            }
        }
        for (BlockEntity blockEntity : level.getBlockEntities()) {
            BlockEntityRenderer renderer = blockEntityRenderers.get(blockEntity.getType());
            if (renderer != null) {
                var state = renderer.createRenderState();
                // Break progress is always null here, whereas Minecraft passes a crumbling overlay
                // for blocks being mined.
                renderer.extractRenderState(blockEntity, state, partialTick, cam, null);
                var pos = blockEntity.getBlockPos();
                PoseStack poseStack = new PoseStack();
                poseStack.translate(pos.getX() - cam.x, pos.getY() - cam.y, pos.getZ() - cam.z);
                renderer.submit(state, poseStack, lastSubmitNodeCollector, levelState.cameraRenderState);
            }
        }
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent.AfterTranslucentBlocks(levelState, new PoseStack()));
        renderBuffers.bufferSource().endLastBatch();
    }
}
