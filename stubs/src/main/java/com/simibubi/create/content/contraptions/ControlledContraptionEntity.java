// Stand-in for Create's ControlledContraptionEntity.
package com.simibubi.create.content.contraptions;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ControlledContraptionEntity extends AbstractContraptionEntity {
    public ControlledContraptionEntity(EntityType<?> type, Level level) { super(type, level); }
}
