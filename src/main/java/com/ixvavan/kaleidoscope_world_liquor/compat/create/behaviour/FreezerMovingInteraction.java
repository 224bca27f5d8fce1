/*
 * Handles right-clicks on a freezer block carried by a moving contraption. It looks up the stored
 * block info and a freezer block entity for the clicked local position, then drives that entity's
 * item and fluid methods. On the server it follows a fixed priority: a working freezer only
 * reports remaining time, and sneaking toggles the lid, with closing also trying to start
 * crafting. A closed lid ignores the click. With the lid open it tries, in order, output
 * extraction, ingredient extraction, a milk bucket, generic fluid containers and finally
 * ingredient insertion. Lid and working flags live in the block state, so lid changes are written
 * back through setBlock.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.create.behaviour;

import com.ixvavan.kaleidoscope_world_liquor.block.FreezerBlock;
import com.ixvavan.kaleidoscope_world_liquor.block.entity.FreezerBlockEntity;
import com.ixvavan.kaleidoscope_world_liquor.compat.create.ContraptionBlocks;
import com.ixvavan.kaleidoscope_world_liquor.compat.create.ContraptionVirtualBlockEntities;
import com.ixvavan.kaleidoscope_world_liquor.util.ItemUtils;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.sshakusora.kaleidoscope_contraption.util.ContraptionInteractionUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.fluids.FluidUtil;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * {@link FreezerBlock} 的 Contraption 交互行为。
 * <p>获取 {@link StructureTemplate.StructureBlockInfo} 并实例化
 * {@link FreezerBlockEntity}，复用其物品/流体机制。所有状态校验在服务端执行，
 * 客户端返回 {@code true} 以消耗事件。</p>
 */
public class FreezerMovingInteraction extends MovingInteractionBehaviour {

    @Override
    public boolean handlePlayerInteraction(Player player, InteractionHand hand, BlockPos localPos, AbstractContraptionEntity contraptionEntity) {
        // Null info means nothing is stored at this local position. That case and a block that is
        // not a FreezerBlock both return false, leaving the click unhandled by this behaviour.
        StructureTemplate.StructureBlockInfo info = ContraptionBlocks.getInfo(contraptionEntity, localPos);
        if (info == null || !(info.state().getBlock() instanceof FreezerBlock)) {
            return false;
        }
        if (contraptionEntity.level().isClientSide()) {
            return true;
        }

        BlockState state = info.state();
        // The block entity is obtained through ContraptionVirtualBlockEntities from the
        // contraption, the local position and the stored info. Anything other than a
        // FreezerBlockEntity ends handling with false.
        BlockEntity blockEntity = ContraptionVirtualBlockEntities.getOrCreateBlockEntity(contraptionEntity, localPos, info);
        if (!(blockEntity instanceof FreezerBlockEntity freezer)) {
            return false;
        }

        // 工作中时仅提示剩余时间
        if (state.getValue(FreezerBlock.WORKING)) {
            // Ticks become whole seconds by integer division by 20, and the clamp keeps the result
            // at 0 if progress has passed the maximum. For example, a maximum of 200 with progress
            // 50 gives 150 / 20 = 7 seconds. The true flag shows the message on the action bar.
            int remainingSec = Math.max(0, (freezer.getMaxProgress() - freezer.getProgress()) / 20);
            player.displayClientMessage(
                Component.translatable("message.kaleidoscope_world_liquor.freezer.remaining_time", remainingSec),
                true
            );
            return true;
        }

        // Shift + 右键：开/关盖并尝试启动
        if (player.isShiftKeyDown()) {
            // An open lid is closed. When tryStartCrafting succeeds, WORKING is set in the same
            // state, so later clicks take the remaining-time branch above.
            if (state.getValue(FreezerBlock.OPEN)) {
                boolean started = freezer.tryStartCrafting();
                state = started
                    ? state.setValue(FreezerBlock.OPEN, false).setValue(FreezerBlock.WORKING, true)
                    : state.setValue(FreezerBlock.OPEN, false);
                if (started) {
                    player.displayClientMessage(
                        Component.translatable("message.kaleidoscope_world_liquor.freezer.start_crafting"),
                        true
                    );
                }
                ContraptionInteractionUtil.playSound(
                    contraptionEntity,
                    localPos,
                    SoundEvents.BARREL_CLOSE,
                    SoundSource.BLOCKS,
                    1.0f,
                    1.0f
                );
            } else {
                // Opening only flips OPEN; it never starts or stops crafting.
                state = state.setValue(FreezerBlock.OPEN, true);
                ContraptionInteractionUtil.playSound(
                    contraptionEntity,
                    localPos,
                    SoundEvents.BARREL_OPEN,
                    SoundSource.BLOCKS,
                    1.0f,
                    1.0f
                );
            }
            // BlockState is immutable, so the setValue results above only take effect once the new
            // state is written back to the contraption at localPos.
            ContraptionVirtualBlockEntities.setBlock(contraptionEntity, localPos, state);
            return true;
        }

        // 关盖时拒绝一切普通右键交互
        if (!state.getValue(FreezerBlock.OPEN)) {
            // This still returns true, so a click on a closed freezer is consumed rather than
            // passed on.
            return true;
        }

        ItemStack stack = player.getItemInHand(hand);

        // 输出槽有货时，优先取物品
        if (freezer.hasOutput()) {
            // While output is present nothing else is tried, even when extraction fails; the sound
            // plays only on success.
            if (freezer.extractOutput(player, hand)) {
                ContraptionInteractionUtil.playSound(
                    contraptionEntity,
                    localPos,
                    SoundEvents.ITEM_PICKUP,
                    SoundSource.BLOCKS,
                    1.0f,
                    1.0f
                );
            }
            return true;
        }

        // 从物品槽取出
        if (freezer.extractItem(player, stack)) {
            ContraptionInteractionUtil.playSound(
                contraptionEntity,
                localPos,
                SoundEvents.ITEM_FRAME_REMOVE_ITEM,
                SoundSource.BLOCKS,
                0.8f,
                1.1f
            );
            return true;
        }

        // 手持空物品：不响应
        if (stack.isEmpty()) {
            // An empty hand that extracted nothing stops here, so every step below sees a
            // non-empty stack.
            return true;
        }

        // 允许将牛奶倒入流体槽：手动 fill 满桶并替换为空桶
        if (stack.is(Items.MILK_BUCKET) && freezer.getFluidTank().getFluidAmount() + FluidType.BUCKET_VOLUME <= freezer.getFluidTank().getCapacity()) {
            // One bucket's worth, 1000 mB, is filled in a single executed step when it fits whole.
            // Otherwise, or if the tank accepts nothing, control falls through to the generic
            // fluid handling below.
            int filled = freezer.getFluidTank().fill(
                new FluidStack(NeoForgeMod.MILK.get(), FluidType.BUCKET_VOLUME),
                IFluidHandler.FluidAction.EXECUTE
            );
            if (filled > 0) {
                // Creative players keep the milk bucket and get no empty bucket. A single bucket
                // is swapped in hand; from a larger stack, the empty bucket goes to the inventory,
                // or is dropped when the inventory is full.
                if (!player.isCreative()) {
                    stack.shrink(1);
                    if (stack.isEmpty()) {
                        player.setItemInHand(hand, new ItemStack(Items.BUCKET));
                    } else {
                        ItemUtils.giveItemToPlayer(player, new ItemStack(Items.BUCKET));
                    }
                }
                ContraptionInteractionUtil.playSound(
                    contraptionEntity,
                    localPos,
                    SoundEvents.BUCKET_EMPTY,
                    SoundSource.BLOCKS,
                    1.0f,
                    1.0f
                );
                return true;
            }
        }

        // 其他流体容器/流体物品交互
        int fluidAmountBefore = freezer.getFluidTank().getFluidAmount();
        // FluidUtil.interactWithFluidHandler moves fluid between the held container and the tank
        // and updates the player's hand. The amount is sampled beforehand so the sound can be
        // chosen afterwards.
        if (FluidUtil.interactWithFluidHandler(player, hand, freezer.getFluidTank())) {
            int fluidAmountAfter = freezer.getFluidTank().getFluidAmount();
            // The amount after the interaction is compared with the amount sampled before it. A
            // larger tank amount means a container was poured in and plays BUCKET_EMPTY; anything
            // else, including no change, plays BUCKET_FILL.
            SoundEvent sound = fluidAmountAfter > fluidAmountBefore
                ? SoundEvents.BUCKET_EMPTY
                : SoundEvents.BUCKET_FILL;
            ContraptionInteractionUtil.playSound(contraptionEntity, localPos, sound, SoundSource.BLOCKS, 1.0f, 1.0f);
            return true;
        }

        // 最后尝试放入原料物品
        if (freezer.insertItem(stack, player, hand)) {
            ContraptionInteractionUtil.playSound(
                contraptionEntity,
                localPos,
                SoundEvents.ITEM_FRAME_ADD_ITEM,
                SoundSource.BLOCKS,
                0.8f,
                1.1f
            );
        }

        // Every path past the lid check returns true, so a failed insertion still consumes the
        // click.
        return true;
    }
}
