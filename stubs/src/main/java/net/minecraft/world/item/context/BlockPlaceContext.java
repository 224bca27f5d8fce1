// Stand-in for Minecraft's BlockPlaceContext (where a block item places its block).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
        // In this stub only air counts as replaceable, both here and in canPlace, while Minecraft
        // asks the block state whether it can be replaced.
        this.replaceClicked = getLevel().getBlockState(super.getClickedPos()).isAir();
    }

    @Override
    public BlockPos getClickedPos() {
        return replaceClicked ? super.getClickedPos() : super.getClickedPos().relative(getHitResult().getDirection());
    }

    public boolean canPlace() { return getLevel().getBlockState(getClickedPos()).isAir(); }
}
