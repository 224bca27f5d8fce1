// Stand-in for Kaleidoscope Orchard's item decoration render (plain, for running the mod here).
package com.crazydatavolt.kaleidoscopeorchard.event;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public final class RenderEvent {
    public static final String STAR = "\u2605";
    public static final StarRender STAR_RENDER = new StarRender();

    private RenderEvent() {
    }

    // The item decoration pass: called for each item slot drawn in a GUI.
    public static boolean renderItemDecorations(GuiGraphics guiGraphics, Font font, ItemStack stack, int x, int y) {
        return STAR_RENDER.render(guiGraphics, font, stack, x, y);
    }

    public static class StarRender {
        // Draws the orchard's star in the slot's top-right corner; answers whether anything was drawn.
        public boolean render(GuiGraphics guiGraphics, Font font, ItemStack stack, int x, int y) {
            if (stack.isEmpty()) {
                return false;
            }
            guiGraphics.drawString(font, STAR, x + 16 - font.width(STAR), y, 0xFFFFD700);
            return true;
        }
    }
}
