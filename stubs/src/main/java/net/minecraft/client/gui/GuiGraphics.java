// Stand-in for Minecraft's GuiGraphics: records drawn strings instead of drawing them.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> drawnStrings = new ArrayList<>();

    public void drawString(Font font, String text, int x, int y, int color) { drawnStrings.add(text); }
}
