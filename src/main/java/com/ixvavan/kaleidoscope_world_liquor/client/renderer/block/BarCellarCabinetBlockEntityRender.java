/*
 * Lays the slots out in a grid three columns wide, filling each row left to right. Rows go from
 * the top down, and the number of rows comes from the slot count.
 */
package com.ixvavan.kaleidoscope_world_liquor.client.renderer.block;

import com.ixvavan.kaleidoscope_world_liquor.block.entity.BarCellarCabinetBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * 酒窖柜：九个槽位排成三层、每层三个。
 */
public class BarCellarCabinetBlockEntityRender extends BarCabinetBlockEntityRender<BarCellarCabinetBlockEntity> {
    private static final int COLUMNS = 3;

    public BarCellarCabinetBlockEntityRender(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void translateSlot(PoseStack poseStack, int slot, int slots) {
        // Ceiling division. Both 9 and 7 slots give 3 rows, and with 7 the last row is only partly
        // filled.
        int rows = (slots + COLUMNS - 1) / COLUMNS;
        int row = slot / COLUMNS;
        // For nine slots, slot 4 falls in row 1 and column 1, so x = 1.5/3 = 0.5 and y = 1 − 1.5/3
        // = 0.5.
        int column = slot % COLUMNS;
        // Row 0 is the top shelf
        poseStack.translate((column + 0.5F) / COLUMNS, 1.0F - (row + 0.5F) / rows, 0.5F);
    }
}
