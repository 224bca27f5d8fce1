// Stand-in for NeoForge's RenderLevelStageEvent (game bus; fired during a frame).
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.neoforged.bus.api.Event;

public abstract class RenderLevelStageEvent extends Event {
    public static class AfterTranslucentBlocks extends RenderLevelStageEvent {
        private final LevelRenderState levelRenderState;
        private final PoseStack poseStack;

        public AfterTranslucentBlocks(LevelRenderState levelRenderState, PoseStack poseStack) {
            this.levelRenderState = levelRenderState;
            this.poseStack = poseStack;
        }

        public LevelRenderState getLevelRenderState() { return levelRenderState; }
        public PoseStack getPoseStack() { return poseStack; }
    }
}
