// Stand-in for NeoForge's RenderLevelStageEvent (game bus; fired during a frame).
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.neoforged.bus.api.Event;

public abstract class RenderLevelStageEvent extends Event {
    private final LevelRenderState levelRenderState;
    private final PoseStack poseStack;
    private final float partialTick;

    protected RenderLevelStageEvent(LevelRenderState levelRenderState, PoseStack poseStack, float partialTick) {
        this.levelRenderState = levelRenderState;
        this.poseStack = poseStack;
        this.partialTick = partialTick;
    }

    public LevelRenderState getLevelRenderState() {
        return levelRenderState;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public float getPartialTick() {
        return partialTick;
    }

    public static class AfterTranslucentBlocks extends RenderLevelStageEvent {
        public AfterTranslucentBlocks(LevelRenderState levelRenderState, PoseStack poseStack, float partialTick) {
            super(levelRenderState, poseStack, partialTick);
        }
    }
}
