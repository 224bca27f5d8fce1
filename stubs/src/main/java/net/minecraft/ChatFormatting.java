// Stand-in for Minecraft's ChatFormatting (the team colours used here; plain, for running the mod here).
package net.minecraft;

public enum ChatFormatting {
    YELLOW(0xFFFF55), RESET(null);

    private final Integer color;

    ChatFormatting(Integer color) { this.color = color; }

    public Integer getColor() { return color; }
}
