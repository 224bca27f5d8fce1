/*
 * Renders a freezer's inputs and output from a snapshot. extractRenderState resolves every input
 * slot, plus output slot 0, into item render states. submit draws the non-empty inputs on a
 * two-column grid near mid height, and the output higher up at the centre. No rotation is applied,
 * so the layout stays the same whichever way the block faces.
 */
package com.ixvavan.kaleidoscope_world_liquor.client.renderer.block;

import com.ixvavan.kaleidoscope_world_liquor.block.entity.FreezerBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * 冷冻机：四个原料以 2×2 摆在箱内，产物放在中间、略高一些。
 */
public class FreezerBlockEntityRender implements BlockEntityRenderer<FreezerBlockEntity, FreezerBlockEntityRender.State> {
    private final ItemModelResolver itemModelResolver;

    public FreezerBlockEntityRender(BlockEntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(FreezerBlockEntity blockEntity, State state, float partialTick, Vec3 cameraPosition,
                                   ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTick, cameraPosition, breakProgress);
        // Cleared so the list matches the current input slots one to one, whatever this State held
        // before.
        state.inputs.clear();
        for (int i = 0; i < blockEntity.inputInventory.getSlots(); i++) {
            state.inputs.add(resolve(blockEntity, blockEntity.inputInventory.getStackInSlot(i), i));
        }
        // The output's seed is the input count, which is one past the highest input index, so it
        // never shares a seed with an input.
        state.output = resolve(blockEntity, blockEntity.outputInventory.getStackInSlot(0), state.inputs.size());
    }

    /**
     * Creates a fresh render state on every call, so no slot shares a render state with another.
     */
    private ItemStackRenderState resolve(FreezerBlockEntity blockEntity, ItemStack stack, int seed) {
        ItemStackRenderState item = new ItemStackRenderState();
        this.itemModelResolver.updateForTopItem(item, stack, ItemDisplayContext.FIXED, blockEntity.getLevel(), null, seed);
        return item;
    }

    @Override
    public void submit(State state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
        for (int i = 0; i < state.inputs.size(); i++) {
            ItemStackRenderState item = state.inputs.get(i);
            if (item.isEmpty()) {
                continue;
            }
            poseStack.pushPose();
            // Slots 0 to 3 land at (0.3, 0.3), (0.7, 0.3), (0.3, 0.7) and (0.7, 0.7) in x and z,
            // all at height 0.55.
            poseStack.translate(0.3F + (i % 2) * 0.4F, 0.55F, 0.3F + (i / 2) * 0.4F);
            poseStack.scale(0.35F, 0.35F, 0.35F);
            item.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
            poseStack.popPose();
        }
        // Drawn at height 0.75, above the inputs, and larger than them, at 0.5 scale against 0.35.
        if (!state.output.isEmpty()) {
            poseStack.pushPose();
            poseStack.translate(0.5F, 0.75F, 0.5F);
            poseStack.scale(0.5F, 0.5F, 0.5F);
            state.output.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
            poseStack.popPose();
        }
    }

    public static class State extends BlockEntityRenderState {
        public final List<ItemStackRenderState> inputs = new ArrayList<>();
        /**
         * Set at construction rather than left null, so submit's isEmpty check always has an
         * object to call, even before any extract.
         */
        public ItemStackRenderState output = new ItemStackRenderState();
    }
}
