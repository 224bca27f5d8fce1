/*
 * Renders the items held by a cabinet block entity in two steps. extractRenderState copies one
 * item render state per slot of the automation handler into State. submit later draws the
 * non-empty ones, turning them with the block's horizontal facing and placing each with
 * translateSlot. Only translateSlot decides where a slot sits, so another layout needs only that
 * method changed.
 */
package com.ixvavan.kaleidoscope_world_liquor.client.renderer.block;

import com.ixvavan.kaleidoscope_world_liquor.block.entity.BarCabinetBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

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
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * 酒柜里的物品排成一行摆在柜子中层；酒窖柜的渲染器沿用此类，只换摆放方式。
 */
public class BarCabinetBlockEntityRender<T extends BarCabinetBlockEntity> implements BlockEntityRenderer<T, BarCabinetBlockEntityRender.State> {
    /**
     * Taken from the renderer context once and used on every extract to turn stacks into render
     * states.
     */
    private final ItemModelResolver itemModelResolver;

    public BarCabinetBlockEntityRender(BlockEntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(T blockEntity, State state, float partialTick, Vec3 cameraPosition,
                                   ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTick, cameraPosition, breakProgress);
        // Emptied first so the list holds exactly one entry per current slot, even if this State
        // was filled on an earlier extract.
        state.items.clear();
        IItemHandler handler = blockEntity.getAutomationHandler();
        // Empty slots are added too, so a list index always equals its slot index, and
        // translateSlot sees the full slot count.
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStackRenderState item = new ItemStackRenderState();
            // The slot index is passed as the seed, so each slot in one cabinet gets a different
            // seed.
            this.itemModelResolver.updateForTopItem(item, handler.getStackInSlot(i), ItemDisplayContext.FIXED, blockEntity.getLevel(), null, i);
            state.items.add(item);
        }
    }

    @Override
    public void submit(State state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
        poseStack.pushPose();
        // The slots are laid out for a cabinet facing north and turn with the cabinet about the block centre.
        float facing = state.blockState.getValue(BlockStateProperties.HORIZONTAL_FACING).toYRot();
        // For a north-facing cabinet, toYRot gives 180, so the angle is 0 and the layout is used
        // as is. Facing south gives 0, so the whole layout turns by 180 degrees about the block's
        // vertical centre line.
        poseStack.rotateAround(Axis.YP.rotationDegrees(180.0F - facing), 0.5F, 0.0F, 0.5F);
        for (int i = 0; i < state.items.size(); i++) {
            ItemStackRenderState item = state.items.get(i);
            // Skipping keeps the gap, because i still counts empty slots when positions are worked
            // out.
            if (item.isEmpty()) {
                continue;
            }
            poseStack.pushPose();
            translateSlot(poseStack, i, state.items.size());
            // Applied after the move to the slot centre, so only the item shrinks and not its
            // position.
            poseStack.scale(0.4F, 0.4F, 0.4F);
            item.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
            poseStack.popPose();
        }
        poseStack.popPose();
    }

    /**
     * Slots side by side across the middle shelf.
     */
    protected void translateSlot(PoseStack poseStack, int slot, int slots) {
        // With 3 slots, x is 0.5/3 ≈ 0.17, 1.5/3 = 0.5 and 2.5/3 ≈ 0.83, each at mid height and
        // mid depth.
        poseStack.translate((slot + 0.5F) / slots, 0.5F, 0.5F);
    }

    /**
     * Filled by extractRenderState and read by submit. The inherited fields supply blockState and
     * lightCoords.
     */
    public static class State extends BlockEntityRenderState {
        public final List<ItemStackRenderState> items = new ArrayList<>();
    }
}
