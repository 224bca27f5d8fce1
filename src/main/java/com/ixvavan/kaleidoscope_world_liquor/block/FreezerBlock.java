/*
 * A horizontally facing freezer block whose block state holds lid position (OPEN) and whether a
 * run is active (WORKING), while the tank, items, progress and output live in FreezerBlockEntity.
 * Server-side clicks drive a cycle: sneak to open the lid, then fill the tank, insert or remove
 * items, or take output, and sneak again to close it. Closing asks the block entity to start
 * crafting and sets WORKING if it agrees. While WORKING, clicks only report the time left. The
 * entity's per-tick logic is wired in through getTicker.
 */
package com.ixvavan.kaleidoscope_world_liquor.block;

import com.ixvavan.kaleidoscope_world_liquor.block.entity.FreezerBlockEntity;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlockEntities;
import com.ixvavan.kaleidoscope_world_liquor.util.ItemUtils;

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
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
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
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.fluids.FluidUtil;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FreezerBlock extends BaseEntityBlock {
    /**
     * Limited to the four horizontal directions, which is what getShape's switch covers.
     */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty OPEN = BooleanProperty.create("open");
    public static final BooleanProperty WORKING = BooleanProperty.create("working");
    /**
     * Box bounds are in pixels from 0 to 16. Each shape is 14.5 high and 13 deep, set back from
     * one side, so SHAPE_NORTH spans z 1 to 14 rather than the full cube.
     */
    private static final VoxelShape SHAPE_NORTH = Block.box(0.0D, 0.0D, 1.0D, 16.0D, 14.5D, 14.0D);
    private static final VoxelShape SHAPE_SOUTH = Block.box(0.0D, 0.0D, 2.0D, 16.0D, 14.5D, 15.0D);
    private static final VoxelShape SHAPE_EAST = Block.box(2.0D, 0.0D, 0.0D, 15.0D, 14.5D, 16.0D);
    private static final VoxelShape SHAPE_WEST = Block.box(1.0D, 0.0D, 0.0D, 14.0D, 14.5D, 16.0D);

    public FreezerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A new freezer starts facing north, closed and idle; placement then overrides only
        // FACING.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(OPEN, false).setValue(WORKING, false));
    }

    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // FACING takes the direction the placing player looks in, so looking east gives
        // SHAPE_EAST. OPEN and WORKING keep their false defaults.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.getValue(FACING)) {
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            // Direction also has UP and DOWN, which HORIZONTAL_FACING cannot hold, so this
            // full-cube branch only makes the switch complete.
            default -> Shapes.block();
        };
    }

    /**
     * The branch order matters: WORKING is checked before sneaking, so the lid cannot be toggled
     * mid-run. Output is checked before held items, so a finished result must be taken before
     * anything new goes in.
     */
    protected InteractionResult useItemOn(ItemStack held, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // When level.isClientSide() is set, this returns SUCCESS without touching the block entity, so
        // every state change below happens only when it is false.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        } else if (!(level.getBlockEntity(pos) instanceof FreezerBlockEntity be)) {
            return InteractionResult.PASS;
        } else if (state.getValue(WORKING)) {
            // Ticks left are turned into whole seconds, rounded down. With max 1200 and progress
            // 1130, 70 / 20 gives 3. Math.max keeps the value at 0 if progress passes the maximum.
            int remaining = Math.max(0, (be.getMaxProgress() - be.getProgress()) / 20);
            player.displayClientMessage(Component.translatable("message.kaleidoscope_world_liquor.freezer.remaining_time", remaining), true);
            return InteractionResult.CONSUME;
        } else if (player.isShiftKeyDown()) {
            // Sneaking toggles the lid; closing it tries to start crafting
            boolean isOpen = state.getValue(OPEN);
            if (isOpen) {
                // If the block entity refuses to start, the lid still closes but WORKING stays
                // false, so the player can reopen it and adjust the contents.
                if (be.tryStartCrafting()) {
                    level.setBlock(pos, state.setValue(OPEN, false).setValue(WORKING, true), Block.UPDATE_ALL);
                    player.displayClientMessage(Component.translatable("message.kaleidoscope_world_liquor.freezer.start_crafting"), true);
                } else {
                    level.setBlock(pos, state.setValue(OPEN, false), Block.UPDATE_ALL);
                }
                // A null player in playSound broadcasts the sound to all nearby players, the
                // clicking player included.
                level.playSound(null, pos, SoundEvents.BARREL_CLOSE, SoundSource.BLOCKS, 1.0F, 1.0F);
            } else {
                BlockPos abovePos = pos.above();
                // The lid opens only when the block above fails the isRedstoneConductor check; otherwise the
                // player gets a message and the state is unchanged.
                if (!level.getBlockState(abovePos).isRedstoneConductor(level, abovePos)) {
                    level.setBlock(pos, state.setValue(OPEN, true), Block.UPDATE_ALL);
                    level.playSound(null, pos, SoundEvents.BARREL_OPEN, SoundSource.BLOCKS, 1.0F, 1.0F);
                } else {
                    player.displayClientMessage(Component.translatable("message.kaleidoscope_world_liquor.freezer.blocked"), true);
                }
            }

            // CONSUME is returned even when opening was blocked, so a sneak-click on the freezer
            // never falls through to the held item.
            return InteractionResult.CONSUME;
        } else if (state.getValue(OPEN)) {
            // While output is present, held fluids and items are ignored. The pickup sound plays
            // only when extractOutput reports that something was taken.
            if (be.hasOutput()) {
                if (be.extractOutput(player, hand)) {
                    level.playSound(null, pos, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 1.0F, 1.0F);
                }

                return InteractionResult.CONSUME;
            } else {
                if (!held.isEmpty()) {
                    // Milk buckets get their own path and fill only when a whole bucket fits. For
                    // example, a tank with less than FluidType.BUCKET_VOLUME of free space is
                    // skipped here, and the click falls through to the generic fluid handling
                    // below.
                    if (held.is(Items.MILK_BUCKET) && be.tank.getFluidAmount() + FluidType.BUCKET_VOLUME <= be.tank.getCapacity()) {
                        be.tank.fill(new FluidStack(NeoForgeMod.MILK.get(), FluidType.BUCKET_VOLUME), IFluidHandler.FluidAction.EXECUTE);
                        // When isCreative is true, the item is neither used up nor replaced.
                        if (!player.isCreative()) {
                            held.shrink(1);
                            // A single bucket is swapped in place for an empty one. A larger stack
                            // keeps its slot and the empty bucket goes to the player through
                            // ItemUtils instead.
                            if (held.isEmpty()) {
                                player.setItemInHand(hand, new ItemStack(Items.BUCKET));
                            } else {
                                ItemUtils.giveItemToPlayer(player, new ItemStack(Items.BUCKET));
                            }
                        }

                        level.playSound(null, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
                        return InteractionResult.CONSUME;
                    }

                    // Other fluid containers go through the block's fluid handler on the clicked
                    // face. If nothing is transferred, the held item is treated as an item to
                    // insert.
                    if (FluidUtil.interactWithFluidHandler(player, hand, level, pos, hit.getDirection())) {
                        return InteractionResult.CONSUME;
                    }
                }

                // With an empty hand the click pulls an item out; otherwise the held stack is
                // offered to the block entity. In both cases the sound plays whatever the block
                // entity does with the request.
                if (held.isEmpty()) {
                    be.extractItem(player, held);
                    level.playSound(null, pos, SoundEvents.ITEM_FRAME_REMOVE_ITEM, SoundSource.BLOCKS, 0.8F, 1.1F);
                } else {
                    be.insertItem(held, player, hand);
                    level.playSound(null, pos, SoundEvents.ITEM_FRAME_ADD_ITEM, SoundSource.BLOCKS, 0.8F, 1.1F);
                }

                return InteractionResult.CONSUME;
            }
        } else {
            // A closed, idle freezer clicked without sneaking returns PASS, so the click is not
            // consumed here.
            return InteractionResult.PASS;
        }
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be registered here, or the default state and the setValue
        // calls on them fail.
        builder.add(FACING, OPEN, WORKING);
    }

    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed freezer gets its own block entity, which holds all contents and progress for
        // that position.
        return new FreezerBlockEntity(pos, state);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper returns FreezerBlockEntity::tick only when the requested type is
        // FREEZER_BE, and null otherwise. No side check is made here, so the ticker is offered on
        // both client and server.
        return createTickerHelper(type, ModBlockEntities.FREEZER_BE.get(), FreezerBlockEntity::tick);
    }

    protected RenderShape getRenderShape(BlockState state) {
        // The block is drawn from its block model.
        return RenderShape.MODEL;
    }

    @NotNull
    protected BlockState rotate(@NotNull BlockState state, @NotNull Rotation rot) {
        // Only FACING changes; for example, CLOCKWISE_90 turns NORTH into EAST. OPEN and WORKING
        // are kept.
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @NotNull
    protected BlockState mirror(@NotNull BlockState state, @NotNull Mirror mirror) {
        // The mirror becomes a rotation of the current facing. FRONT_BACK turns EAST into WEST
        // through CLOCKWISE_180 and leaves NORTH unchanged.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }
}
