/*
 * Adds a glass variant of the bar cabinet whose block state records which sides touch a plain
 * cabinet of the same wood facing the same way. The side is worked out at placement and again on
 * every shape update. Both times it starts from the state the parent block has already produced,
 * so facing and position are settled before the neighbours are read.
 */
package com.ixvavan.kaleidoscope_world_liquor.block;

import com.github.ysbbbbbb.kaleidoscopetavern.block.properties.PositionType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.NotNull;

public class GlassBarCabinetBlock extends BarCabinetBlock {

    public static final EnumProperty<WoodSide> WOOD_SIDE = EnumProperty.create("wood_side", WoodSide.class);

    public GlassBarCabinetBlock(BlockBehaviour.Properties pProperties, WoodType woodType) {
        super(pProperties, woodType);
        // Every state starts at NONE; placement and shape updates fill in the real value.
        this.registerDefaultState(this.defaultBlockState().setValue(WOOD_SIDE, WoodSide.NONE));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.createBlockStateDefinition(pBuilder);
        pBuilder.add(WOOD_SIDE);
    }

    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        BlockState state = super.getStateForPlacement(pContext);
        // A null from the parent means placement was refused, so it is passed on without being
        // touched.
        return state == null ? null : state.setValue(WOOD_SIDE,
                this.getWoodSide(state, pContext.getLevel(), pContext.getClickedPos()));
    }

    @NotNull
    protected BlockState updateShape(@NotNull BlockState state, @NotNull LevelReader level,
            @NotNull ScheduledTickAccess schedule, @NotNull BlockPos pos, @NotNull Direction direction,
            @NotNull BlockPos neighborPos, @NotNull BlockState neighborState, @NotNull RandomSource random) {
        // The parent's result is used instead of the old state, so a facing or position change
        // from the same update is already applied when the neighbours are checked.
        BlockState newState = super.updateShape(state, level, schedule, pos, direction, neighborPos, neighborState, random);
        return newState.setValue(WOOD_SIDE, this.getWoodSide(newState, level, pos));
    }

    // Sides that border a non-glass cabinet of the same wood facing the same way
    private WoodSide getWoodSide(BlockState state, BlockGetter level, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        // The neighbour clockwise of the facing counts as left: when facing north, the east
        // neighbour sets leftWood and the west one sets rightWood.
        boolean leftWood = isSameWoodCabinet(level.getBlockState(pos.relative(facing.getClockWise())), facing);
        boolean rightWood = isSameWoodCabinet(level.getBlockState(pos.relative(facing.getCounterClockWise())), facing);

        // A LEFT block can only show wood on its right and a RIGHT block only on its left; any
        // other position value gives NONE.
        switch (state.getValue(POSITION)) {
            case LEFT:
                return rightWood ? WoodSide.RIGHT : WoodSide.NONE;
            case RIGHT:
                return leftWood ? WoodSide.LEFT : WoodSide.NONE;
            case MIDDLE:
                // For example, a MIDDLE block with a matching cabinet only on its clockwise side
                // has leftWood true and rightWood false, so it gets LEFT.
                return leftWood && rightWood ? WoodSide.BOTH
                        : (leftWood ? WoodSide.LEFT : (rightWood ? WoodSide.RIGHT : WoodSide.NONE));
            default:
                return WoodSide.NONE;
        }
    }

    private boolean isSameWoodCabinet(BlockState state, Direction facing) {
        // Glass cabinets never count, so only a plain cabinet with the identical wood type and the
        // same facing qualifies.
        return state.getBlock() instanceof BarCabinetBlock cabinet
                && (!(cabinet instanceof GlassBarCabinetBlock)
                        && cabinet.getWoodType() == this.getWoodType()
                        && state.getValue(FACING) == facing);
    }

    /**
     * The serialized names are the values stored in the wood_side block state property.
     */
    public enum WoodSide implements StringRepresentable {
        NONE("none"), LEFT("left"), RIGHT("right"), BOTH("both");

        private final String name;

        WoodSide(String name) {
            this.name = name;
        }

        @NotNull
        public String getSerializedName() {
            return this.name;
        }
    }
}
