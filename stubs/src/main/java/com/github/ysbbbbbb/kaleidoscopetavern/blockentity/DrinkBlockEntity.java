// Stand-in for Kaleidoscope Tavern's drink block entity.
package com.github.ysbbbbbb.kaleidoscopetavern.blockentity;

import com.github.ysbbbbbb.kaleidoscopetavern.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class DrinkBlockEntity extends BlockEntity {
    public DrinkBlockEntity(BlockPos pos, BlockState state) { super(KaleidoscopeTavern.DRINK.get(), pos, state); }
}
