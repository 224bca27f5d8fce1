// Stand-in for Create's AbstractContraptionEntity: the entity carrying a contraption.
package com.simibubi.create.content.contraptions;

import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContraptionEntity extends Entity {
    protected Contraption contraption;

    protected AbstractContraptionEntity(EntityType<?> type, Level level) { super(type, level); }

    public Contraption getContraption() { return contraption; }

    public void setContraption(Contraption contraption) { this.contraption = contraption; }

    // The stand-in contraption does not rotate: local positions are offsets from the entity.
    public Vec3 toGlobalVector(Vec3 localVec, float partialTicks) { return localVec.add(position()); }

    // A player's click on a contraption block goes to the behaviour registered for that block.
    public boolean handlePlayerInteraction(Player player, BlockPos localPos, Direction side, InteractionHand interactionHand) {
        StructureBlockInfo info = contraption.getBlocks().get(localPos);
        MovingInteractionBehaviour behaviour = info == null ? null : MovingInteractionBehaviour.REGISTRY.get(info.state().getBlock());
        return behaviour != null && behaviour.handlePlayerInteraction(player, interactionHand, localPos, this);
    }
}
