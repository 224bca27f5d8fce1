// Stand-in for Kaleidoscope Contraption's drink block interaction on contraptions (plain, for running the mod here).
package com.sshakusora.kaleidoscope_contraption.content.behaviour.interaction;

import com.github.ysbbbbbb.kaleidoscopetavern.blockentity.DrinkBlockEntity;
import com.github.ysbbbbbb.kaleidoscopetavern.item.BottleBlockItem;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class DrinkBlockMovingInteraction extends BlockPickupMovingInteraction {
    @Override
    protected ItemStack itemFor(StructureTemplate.StructureBlockInfo info) {
        ItemStack stack = new ItemStack(info.state().getBlock().asItem());
        int brewLevel = nbtOf(info).getIntOr(DrinkBlockEntity.BREW_LEVEL_KEY, 0);
        if (!stack.isEmpty() && brewLevel > 0) {
            BottleBlockItem.setBrewLevel(stack, brewLevel);
        }
        return stack;
    }
}
