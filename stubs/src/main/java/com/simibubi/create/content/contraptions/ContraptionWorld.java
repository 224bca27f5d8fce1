// Stand-in for Create's ContraptionWorld: a level view over a contraption's blocks (plain, for running the mod here).
package com.simibubi.create.content.contraptions;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ContraptionWorld extends Level {
    public final Level world;
    protected final Contraption contraption;

    public ContraptionWorld(Level world, Contraption contraption) {
        super(world.dimension(), world.isClientSide(), world.registryAccess());
        this.world = world;
        this.contraption = contraption;
    }

    public Contraption getContraption() {
        return contraption;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        StructureTemplate.StructureBlockInfo info = contraption.getBlocks().get(pos);
        return info == null ? Blocks.AIR.defaultBlockState() : info.state();
    }

    @Override
    @Nullable
    public MinecraftServer getServer() {
        return world.getServer();
    }

    @Override
    @Nullable
    public RecipeAccess recipeAccess() {
        return world.recipeAccess();
    }

    @Override
    public long getGameTime() {
        return world.getGameTime();
    }

    // Sounds of contraption blocks are heard at the block's place in the real world.
    @Override
    public void playSound(@Nullable Entity except, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        Vec3 global = contraption.entity == null ? new Vec3(x, y, z)
                : contraption.entity.toGlobalVector(new Vec3(x, y, z), 1f);
        world.playSound(except, global.x, global.y, global.z, sound, source, volume, pitch);
    }
}
