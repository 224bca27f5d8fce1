// Stand-in for Create's ControlledContraptionEntity (plain, for running the mod here).
package com.simibubi.create.content.contraptions;

import com.simibubi.create.Create;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ControlledContraptionEntity extends AbstractContraptionEntity {
    public ControlledContraptionEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public static ControlledContraptionEntity create(Level level, Contraption contraption) {
        ControlledContraptionEntity entity = new ControlledContraptionEntity(Create.CONTROLLED_CONTRAPTION.get(), level);
        entity.setContraption(contraption);
        return entity;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
    }
}
