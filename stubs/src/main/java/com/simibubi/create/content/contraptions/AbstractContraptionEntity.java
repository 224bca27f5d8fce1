// Stand-in for Create's AbstractContraptionEntity: the entity carrying a contraption (plain, for running the mod here).
package com.simibubi.create.content.contraptions;

import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContraptionEntity extends Entity {
    protected Contraption contraption;
    protected final Map<UUID, BlockPos> seatMapping = new HashMap<>();

    protected AbstractContraptionEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public Contraption getContraption() {
        return contraption;
    }

    public void setContraption(Contraption contraption) {
        this.contraption = contraption;
        if (contraption != null) {
            contraption.entity = this;
        }
    }

    public Vec3 getAnchorVec() {
        return position();
    }

    public Vec3 toGlobalVector(Vec3 localVec, float partialTicks) {
        return localVec.add(getAnchorVec());
    }

    public Vec3 toLocalVector(Vec3 globalVec, float partialTicks) {
        return globalVec.subtract(getAnchorVec());
    }

    public BlockPos toGlobalPos(BlockPos localPos) {
        return BlockPos.containing(toGlobalVector(Vec3.atLowerCornerOf(localPos), 1f));
    }

    public Map<UUID, BlockPos> getSeatMapping() {
        return seatMapping;
    }

    public boolean sitOn(Entity passenger, BlockPos localSeat) {
        if (seatMapping.containsValue(localSeat)) {
            return false;
        }
        seatMapping.put(passenger.getUUID(), localSeat);
        passenger.startRiding(this);
        return true;
    }

    // Routes a player's click on a contraption block to the behaviour registered for that block.
    public boolean handlePlayerInteraction(Player player, BlockPos localPos, Direction side, InteractionHand interactionHand) {
        if (contraption == null) {
            return false;
        }
        StructureTemplate.StructureBlockInfo info = contraption.getBlocks().get(localPos);
        if (info == null) {
            return false;
        }
        MovingInteractionBehaviour behaviour = MovingInteractionBehaviour.REGISTRY.get(info.state().getBlock());
        if (behaviour == null) {
            return false;
        }
        return behaviour.handlePlayerInteraction(player, interactionHand, localPos, this);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }
}
