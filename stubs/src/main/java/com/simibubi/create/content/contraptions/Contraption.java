// Stand-in for Create's Contraption: the blocks a moving structure carries (plain, for running the mod here).
package com.simibubi.create.content.contraptions;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;

public class Contraption {
    protected final Map<BlockPos, StructureTemplate.StructureBlockInfo> blocks = new HashMap<>();
    public AbstractContraptionEntity entity;
    public AABB bounds = new AABB(0, 0, 0, 0, 0, 0);

    public Map<BlockPos, StructureTemplate.StructureBlockInfo> getBlocks() {
        return blocks;
    }

    public void addBlock(BlockPos localPos, BlockState state) {
        blocks.put(localPos, new StructureTemplate.StructureBlockInfo(localPos, state, null));
        bounds = calculateBounds();
    }

    public AbstractContraptionEntity getEntity() {
        return entity;
    }

    public AABB getBounds() {
        return bounds;
    }

    public AABB calculateBounds() {
        AABB result = null;
        for (StructureTemplate.StructureBlockInfo info : blocks.values()) {
            if (info.state().isAir()) {
                continue;
            }
            AABB box = new AABB(info.pos());
            result = result == null ? box : result.minmax(box);
        }
        return result == null ? new AABB(0, 0, 0, 0, 0, 0) : result;
    }
}
