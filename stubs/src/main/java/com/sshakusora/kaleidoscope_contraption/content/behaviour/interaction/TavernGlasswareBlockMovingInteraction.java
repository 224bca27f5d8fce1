// Stand-in for Kaleidoscope Contraption's glassware (cocktail) interaction on contraptions (plain, for running the mod here).
package com.sshakusora.kaleidoscope_contraption.content.behaviour.interaction;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class TavernGlasswareBlockMovingInteraction extends BlockPickupMovingInteraction {
    @Override
    protected ItemStack itemFor(StructureTemplate.StructureBlockInfo info) {
        return new ItemStack(info.state().getBlock().asItem());
    }
}
