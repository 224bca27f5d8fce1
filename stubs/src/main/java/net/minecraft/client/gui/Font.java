// Stand-in for Minecraft's Font: a fixed-width measure, draws nothing.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) { return text.length() * 6; }
}
