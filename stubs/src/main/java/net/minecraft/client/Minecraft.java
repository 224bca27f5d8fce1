// Stand-in for Minecraft's client (plain, for running the mod here): holds the client level and player, ticks tasks and sounds, and runs frames that record instead of drawing.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;

    public ClientLevel level;
    public LocalPlayer player;
    public final Font font = new Font();
    /** Camera position for frames; when null the camera is at the player's eyes. */
    public Vec3 cameraPos;

    /** What the last frame extracted and submitted, readable by tests. */
    public final Map<Entity, EntityRenderState> lastEntityStates = new LinkedHashMap<>();
    public final Map<BlockEntity, BlockEntityRenderState> lastBlockEntityStates = new LinkedHashMap<>();
    public SubmitNodeCollector lastSubmitNodeCollector = new SubmitNodeCollector();
    public LevelRenderState lastLevelRenderState;
    public long frameCount;
    public long tickCount;

    private final SoundManager soundManager = new SoundManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private float partialTick;

    /** The one client of this process: constructing it makes it the instance. */
    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        if (instance == null) {
            new Minecraft();
        }
        return instance;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    public float getPartialTick() {
        return partialTick;
    }

    public boolean isSameThread() {
        return true;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runAllTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }

    /** One client tick: ClientTickEvent.Pre, queued tasks, the client level, the sounds, then ClientTickEvent.Post. */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        runAllTasks();
        if (level != null) {
            level.tick();
        }
        soundManager.tick();
        tickCount++;
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public Vec3 getCameraPosition() {
        if (cameraPos != null) {
            return cameraPos;
        }
        if (player != null) {
            return new Vec3(player.getX(), player.getEyeY(), player.getZ());
        }
        return Vec3.ZERO;
    }

    /**
     * One frame: extracts and submits every entity of the client level with its renderer (entities
     * without one are skipped; living ones use the plain living renderer), every block entity with a
     * registered renderer, then posts RenderLevelStageEvent.AfterTranslucentBlocks, and ends the
     * buffer batches left open.
     */
    public void renderFrame(float partialTick) {
        this.partialTick = partialTick;
        renderBuffers.bufferSource().clear();
        lastEntityStates.clear();
        lastBlockEntityStates.clear();
        SubmitNodeCollector collector = new SubmitNodeCollector();
        lastSubmitNodeCollector = collector;
        LevelRenderState levelState = new LevelRenderState();
        Vec3 cam = getCameraPosition();
        levelState.cameraRenderState.pos = cam;
        levelState.cameraRenderState.initialized = true;
        if (player != null) {
            levelState.cameraRenderState.xRot = player.getXRot();
            levelState.cameraRenderState.yRot = player.getYRot();
        }
        lastLevelRenderState = levelState;
        if (level != null) {
            levelState.gameTime = level.getGameTime();
            PoseStack poseStack = new PoseStack();
            for (Entity entity : List.copyOf(level.getEntities())) {
                renderEntity(entity, cam, partialTick, poseStack, collector, levelState);
            }
            for (BlockEntity blockEntity : List.copyOf(level.getBlockEntities())) {
                renderBlockEntity(blockEntity, cam, partialTick, poseStack, collector, levelState);
            }
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent.AfterTranslucentBlocks(levelState, new PoseStack(), partialTick));
        }
        renderBuffers.bufferSource().endBatch();
        frameCount++;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void renderEntity(Entity entity, Vec3 cam, float partialTick, PoseStack poseStack,
                              SubmitNodeCollector collector, LevelRenderState levelState) {
        if (entity.isRemoved()) {
            return;
        }
        EntityRenderer renderer = EntityRenderers.getRenderer(entity);
        if (renderer == null || !renderer.shouldRender(entity, cam.x, cam.y, cam.z)) {
            return;
        }
        EntityRenderState state = renderer.createRenderState();
        renderer.extractRenderState(entity, state, partialTick);
        state.distanceToCameraSq = entity.distanceToSqr(cam);
        lastEntityStates.put(entity, state);
        poseStack.pushPose();
        poseStack.translate(state.x - cam.x, state.y - cam.y, state.z - cam.z);
        renderer.submit(state, poseStack, collector, levelState.cameraRenderState);
        poseStack.popPose();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void renderBlockEntity(BlockEntity blockEntity, Vec3 cam, float partialTick, PoseStack poseStack,
                                   SubmitNodeCollector collector, LevelRenderState levelState) {
        BlockEntityRenderer renderer = BlockEntityRenderers.getRenderer(blockEntity);
        if (renderer == null || (!renderer.shouldRenderOffScreen() && !renderer.shouldRender(blockEntity, cam))) {
            return;
        }
        BlockEntityRenderState state = renderer.createRenderState();
        renderer.extractRenderState(blockEntity, state, partialTick, cam, null);
        lastBlockEntityStates.put(blockEntity, state);
        BlockPos pos = blockEntity.getBlockPos();
        poseStack.pushPose();
        poseStack.translate(pos.getX() - cam.x, pos.getY() - cam.y, pos.getZ() - cam.z);
        renderer.submit(state, poseStack, collector, levelState.cameraRenderState);
        poseStack.popPose();
    }
}
