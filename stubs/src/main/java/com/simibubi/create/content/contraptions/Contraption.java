// Stand-in for Create's Contraption: the blocks a moving structure carries.
package com.simibubi.create.content.contraptions;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.minecraft.world.phys.AABB;

public class Contraption {
    private final Map<BlockPos, StructureBlockInfo> blocks = new HashMap<>();
    public AABB bounds;

    public Map<BlockPos, StructureBlockInfo> getBlocks() { return blocks; }
}
