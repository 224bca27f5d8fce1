// Stand-in for Kaleidoscope Orchard's item decoration render.
package com.crazydatavolt.kaleidoscopeorchard.event;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public final class RenderEvent {
    public static final StarRender STAR_RENDER = new StarRender();

    public static class StarRender {
        // Draws the star in the slot's top-right corner; answers whether it was drawn.
        public boolean render(GuiGraphics guiGraphics, Font font, ItemStack stack, int x, int y) {
            if (stack.isEmpty()) return false;
            guiGraphics.drawString(font, "\u2605", x + 16 - font.width("\u2605"), y, 0xFFFFD700);
            return true;
        }
    }
}
