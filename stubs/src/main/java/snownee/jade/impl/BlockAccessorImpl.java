// Stand-in for Jade's BlockAccessor implementation (plain, for running the mod here).
package snownee.jade.impl;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import snownee.jade.api.Accessor;
import snownee.jade.api.BlockAccessor;

public class BlockAccessorImpl implements BlockAccessor {
    private final Level level;
    private final Player player;
    private final BlockPos pos;
    private final BlockState state;
    private final BlockEntity blockEntity;
    private final CompoundTag serverData;

    public BlockAccessorImpl(Level level, Player player, BlockPos pos, CompoundTag serverData) {
        this.level = level;
        this.player = player;
        this.pos = pos;
        this.state = level.getBlockState(pos);
        this.blockEntity = level.getBlockEntity(pos);
        this.serverData = serverData;
    }

    @Override
    public Level getLevel() {
        return level;
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public CompoundTag getServerData() {
        return serverData;
    }

    @Override
    public BlockHitResult getHitResult() {
        return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
    }

    @Override
    public Class<? extends Accessor<?>> getAccessorType() {
        return BlockAccessor.class;
    }

    @Override
    public Block getBlock() {
        return state.getBlock();
    }

    @Override
    public BlockState getBlockState() {
        return state;
    }

    @Override
    public BlockEntity getBlockEntity() {
        return blockEntity;
    }

    @Override
    public BlockPos getPosition() {
        return pos;
    }
}
