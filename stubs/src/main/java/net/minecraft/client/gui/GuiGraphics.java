// Stand-in for Minecraft's GuiGraphics: records drawn strings and items instead of drawing them.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record DrawnString(String text, int x, int y, int color) {
    }

    public record DrawnItem(ItemStack stack, int x, int y) {
    }

    public final List<DrawnString> drawnStrings = new ArrayList<>();
    public final List<DrawnItem> drawnItems = new ArrayList<>();

    public void drawString(Font font, String text, int x, int y, int color) {
        drawnStrings.add(new DrawnString(text, x, y, color));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        drawnItems.add(new DrawnItem(stack, x, y));
    }
}
