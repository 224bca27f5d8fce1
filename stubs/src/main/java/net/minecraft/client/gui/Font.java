// Stand-in for Minecraft's Font: fixed-width measure only (nothing is drawn here).
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text == null ? 0 : text.length() * 6;
    }
}
