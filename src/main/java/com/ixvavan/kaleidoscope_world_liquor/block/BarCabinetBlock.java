/*
 * Models a wall of bar cabinets. Each block stores a horizontal facing and a POSITION in its row,
 * and owns a BarCabinetBlockEntity for storage. getStateForPlacement and updateShape both call
 * getPosition. getPosition looks at the two side neighbours and asks isRowCabinet whether each is
 * a cabinet facing the same way. Because updateShape runs on every neighbour change, placing or
 * breaking one cabinet makes its neighbours recompute their own POSITION, so both ends of a row
 * stay consistent.
 */
package com.ixvavan.kaleidoscope_world_liquor.block;

import com.github.ysbbbbbb.kaleidoscopetavern.block.properties.PositionType;
import com.ixvavan.kaleidoscope_world_liquor.block.entity.BarCabinetBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 酒柜。朝向相同、左右相邻的酒柜连成一排：POSITION 为 LEFT / MIDDLE / RIGHT / SINGLE。
 * Left is the neighbour clockwise of the facing and right the counter-clockwise one, the same
 * sense GlassBarCabinetBlock uses for its wood sides; a LEFT cabinet has the row continuing on its
 * right.
 */
public class BarCabinetBlock extends BaseEntityBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<PositionType> POSITION = EnumProperty.create("position", PositionType.class);
    /**
     * A full 16x16x16 box covering the whole block space.
     */
    public static final VoxelShape FULL_SAFE_SHAPE = Block.box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    /**
     * Set once at construction and only read back through getWoodType; it plays no part in joining
     * rows.
     */
    private final WoodType woodType;

    public BarCabinetBlock(BlockBehaviour.Properties properties, WoodType woodType) {
        super(properties);
        this.woodType = woodType;
        // NORTH and SINGLE are only the registered default; placement and shape updates overwrite
        // both values.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(POSITION, PositionType.SINGLE));
    }

    public WoodType getWoodType() {
        return this.woodType;
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, POSITION);
    }

    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The cabinet faces the player who places it.
        Direction facing = context.getHorizontalDirection().getOpposite();
        // POSITION comes from the neighbours already in the world when the block is placed; those
        // neighbours then refresh their own POSITION through updateShape.
        return this.defaultBlockState().setValue(FACING, facing)
                .setValue(POSITION, getPosition(context.getLevel(), context.getClickedPos(), facing));
    }

    @NotNull
    protected BlockState updateShape(@NotNull BlockState state, @NotNull LevelReader level,
            @NotNull ScheduledTickAccess schedule, @NotNull BlockPos pos, @NotNull Direction direction,
            @NotNull BlockPos neighborPos, @NotNull BlockState neighborState, @NotNull RandomSource random) {
        // Recomputed whichever direction changed, since getPosition reads both side neighbours
        // directly; FACING itself is never changed here.
        return state.setValue(POSITION, getPosition(level, pos, state.getValue(FACING)));
    }

    /**
     * Left is looked up clockwise of the facing. Example: facing NORTH, clockwise is EAST, so a
     * matching cabinet only to the east gives left true and right false, and the result is RIGHT.
     * Both sides matching give MIDDLE, and neither gives SINGLE.
     */
    private static PositionType getPosition(BlockGetter level, BlockPos pos, Direction facing) {
        boolean left = isRowCabinet(level.getBlockState(pos.relative(facing.getClockWise())), facing);
        boolean right = isRowCabinet(level.getBlockState(pos.relative(facing.getCounterClockWise())), facing);
        if (left && right) {
            return PositionType.MIDDLE;
        }
        if (left) {
            return PositionType.RIGHT;
        }
        return right ? PositionType.LEFT : PositionType.SINGLE;
    }

    // Any bar cabinet counts for the row, glass or not and of any wood, as long as it faces the same way
    private static boolean isRowCabinet(BlockState state, Direction facing) {
        // The instanceof check runs first so getValue(FACING) is only read from states that have
        // that property; reading it from any other block's state would throw.
        return state.getBlock() instanceof BarCabinetBlock && state.getValue(FACING) == facing;
    }

    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Every cabinet gets the same four-slot entity, whatever its wood.
        return new BarCabinetBlockEntity(pos, state);
    }

    /**
     * 木材种类。只有同种木材的普通酒柜才会让玻璃酒柜显示木质侧板。
     */
    public enum WoodType {
        OAK,
        DARK_OAK
    }
}
