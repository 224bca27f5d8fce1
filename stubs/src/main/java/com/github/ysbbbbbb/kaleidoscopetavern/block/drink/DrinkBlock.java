// Stand-in for Kaleidoscope Tavern's drink block.
package com.github.ysbbbbbb.kaleidoscopetavern.block.drink;

import com.github.ysbbbbbb.kaleidoscopetavern.blockentity.*;
import com.github.ysbbbbbb.kaleidoscopetavern.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class DrinkBlock extends Block implements EntityBlock {
    public DrinkBlock(BlockBehaviour.Properties properties) { super(properties); }

    // Only blocks valid for the drink type (its own, or added by BlockEntityTypeAddBlocksEvent) get the block entity.
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return KaleidoscopeTavern.DRINK.get().isValid(state) ? new DrinkBlockEntity(pos, state) : null;
    }
}
