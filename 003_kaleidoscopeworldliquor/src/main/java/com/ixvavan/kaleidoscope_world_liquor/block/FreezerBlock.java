package com.ixvavan.kaleidoscope_world_liquor.block;

import com.ixvavan.kaleidoscope_world_liquor.block.entity.FreezerBlockEntity;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks;
import com.ixvavan.kaleidoscope_world_liquor.init.ModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FreezerBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");
    public static final BooleanProperty WORKING = BooleanProperty.m_61465_("working");
    /**
     * Each facing is a 14.5-high box; north/south and east/west mirror each other, so 1 to 14
     * becomes 16 - 14 = 2 to 16 - 1 = 15.
     */
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(0.0D, 0.0D, 1.0D, 16.0D, 14.5D, 14.0D);
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(0.0D, 0.0D, 2.0D, 16.0D, 14.5D, 15.0D);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(2.0D, 0.0D, 0.0D, 15.0D, 14.5D, 16.0D);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(1.0D, 0.0D, 0.0D, 14.0D, 14.5D, 16.0D);

    public FreezerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_((BlockState)((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(OPEN, false)).m_61124_(WORKING, false));
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return (BlockState)this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    public VoxelShape m_5940_(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch ((Direction)state.m_61143_(FACING)) {
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            // Any facing other than the four horizontal ones falls back to a full cube.
            default -> Shapes.m_83144_();
        };
    }

    public InteractionResult m_6227_(BlockState state, net.minecraft.world.level.Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // When level.f_46443_ is set, this returns SUCCESS without touching the block entity, so
        // every state change below happens only when it is false.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else if (!(level.m_7702_(pos) instanceof FreezerBlockEntity be)) {
            return InteractionResult.PASS;
        } else if ((Boolean)state.m_61143_(WORKING)) {
            // Integer division, clamped at zero: max 1200 and progress 1170 give 30 / 20 = 1, and
            // progress past max gives a negative result that the clamp turns into 0.
            int remaining = Math.max(0, (be.getMaxProgress() - be.getProgress()) / 20);
            player.m_5661_(Component.m_237110_("message.kaleidoscope_world_liquor.freezer.remaining_time", new Object[]{remaining}), true);
            return InteractionResult.CONSUME;
        } else if (player.m_6144_()) {
            // Sneaking toggles the lid; closing it tries to start crafting
            boolean isOpen = (Boolean)state.m_61143_(OPEN);
            // Closing always clears OPEN and plays the sound; WORKING is set only when
            // tryStartCrafting succeeds.
            if (isOpen) {
                boolean success = be.tryStartCrafting();
                if (success) {
                    level.m_7731_(pos, (BlockState)((BlockState)state.m_61124_(OPEN, false)).m_61124_(WORKING, true), 3);
                    player.m_5661_(Component.m_237115_("message.kaleidoscope_world_liquor.freezer.start_crafting"), true);
                } else {
                    level.m_7731_(pos, (BlockState)state.m_61124_(OPEN, false), 3);
                }
                level.m_5594_((Player)null, pos, SoundEvents.f_11724_, SoundSource.BLOCKS, 1.0F, 1.0F);
            } else {
                BlockPos abovePos = pos.m_7494_();
                // The lid opens only when the block above fails the m_60796_ check; otherwise the
                // player gets a message and the state is unchanged.
                if (!level.m_8055_(abovePos).m_60796_(level, abovePos)) {
                    level.m_7731_(pos, (BlockState)state.m_61124_(OPEN, true), 3);
                    level.m_5594_((Player)null, pos, SoundEvents.f_11725_, SoundSource.BLOCKS, 1.0F, 1.0F);
                } else {
                    player.m_5661_(Component.m_237115_("message.kaleidoscope_world_liquor.freezer.blocked"), true);
                }
            }

            return InteractionResult.CONSUME;
        } else if ((Boolean)state.m_61143_(OPEN)) {
            ItemStack held = player.m_21120_(hand);
            // Any pending output takes priority over the held item. CONSUME is returned even if
            // extraction fails, so fluids and inserts are never reached while output remains.
            if (be.hasOutput()) {
                boolean extracted = be.extractOutput(player);
                if (extracted) {
                    level.m_5594_((Player)null, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }

                return InteractionResult.CONSUME;
            } else {
                if (!held.m_41619_()) {
                    // Fills only when a full 1000 fits: with capacity 4000 and 3500 stored, 4500
                    // exceeds 4000 and this branch is skipped, falling through to FluidUtil and
                    // then insertItem.
                    if (held.m_150930_(Items.f_42455_) && be.tank.getFluidAmount() + 1000 <= be.tank.getCapacity()) {
                        be.tank.fill(new FluidStack((Fluid)ModFluids.MILK_STILL.get(), 1000), IFluidHandler.FluidAction.EXECUTE);
                        // When m_7500_ is true, the item is neither used up nor replaced.
                        if (!player.m_7500_()) {
                            held.m_41774_(1);
                            // The returned item takes the emptied hand slot; otherwise it is given
                            // to the player separately.
                            if (held.m_41619_()) {
                                player.m_21008_(hand, new ItemStack(Items.f_42446_));
                            } else {
                                player.m_36356_(new ItemStack(Items.f_42446_));
                            }
                        }

                        level.m_5594_((Player)null, pos, SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        return InteractionResult.CONSUME;
                    }

                    if (FluidUtil.interactWithFluidHandler(player, hand, level, pos, hit.m_82434_())) {
                        return InteractionResult.CONSUME;
                    }
                }

                // An empty hand extracts and any other item is inserted. The sound plays whatever
                // the outcome.
                if (held.m_41619_()) {
                    be.extractItem(player);
                    level.m_5594_((Player)null, pos, SoundEvents.f_12016_, SoundSource.BLOCKS, 0.8F, 1.1F);
                } else {
                    be.insertItem(held, player);
                    level.m_5594_((Player)null, pos, SoundEvents.f_12013_, SoundSource.BLOCKS, 0.8F, 1.1F);
                }

                return InteractionResult.CONSUME;
            }
        } else {
            return InteractionResult.PASS;
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be registered here, or the default state and the m_61124_
        // calls on them fail.
        builder.m_61104_(new Property[]{FACING, OPEN, WORKING});
    }

    public void m_6810_(BlockState state, net.minecraft.world.level.Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Contents drop only when the block itself is replaced, so the m_7731_ calls that flip
        // OPEN or WORKING keep the inventory.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof FreezerBlockEntity freezer) {
                // Drops input slots 0 to 3 only, so inputInventory must have at least four slots.
                for(int i = 0; i < 4; ++i) {
                    net.minecraft.world.Containers.m_18992_(level, (double)pos.m_123341_(), (double)pos.m_123342_(), (double)pos.m_123343_(), freezer.inputInventory.getStackInSlot(i));
                }
            }
        }

        super.m_6810_(state, level, pos, newState, moved);
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FreezerBlockEntity(pos, state);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(net.minecraft.world.level.Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is returned only for FREEZER_BE, which is what makes the cast below hold.
        return m_152132_(type, (BlockEntityType)ModBlocks.FREEZER_BE.get(), (tickLevel, tickPos, tickState, tickEntity) -> {
            FreezerBlockEntity freezer = (FreezerBlockEntity)tickEntity;
            FreezerBlockEntity.tick(tickLevel, tickPos, tickState, freezer);
        });
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @NotNull
    public BlockState m_6843_(@NotNull BlockState state, @NotNull Rotation rot) {
        return (BlockState)state.m_61124_(FACING, rot.m_55954_((Direction)state.m_61143_(FACING)));
    }

    @NotNull
    public BlockState m_6943_(@NotNull BlockState state, @NotNull Mirror mirror) {
        // Mirroring is applied as a rotation of FACING, and OPEN and WORKING are left as they are.
        return state.m_60717_(mirror.m_54846_((Direction)state.m_61143_(FACING)));
    }
}
