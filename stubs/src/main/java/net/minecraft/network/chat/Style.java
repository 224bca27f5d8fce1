// Stand-in for Minecraft's chat Style (colour and format flags; plain, for running the mod here).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.EnumSet;
import java.util.Set;

public record Style(Integer color, Set<ChatFormatting> formats) {
    public static final Style EMPTY = new Style(null, Set.of());

    public Style applyFormat(ChatFormatting format) {
        if (format == ChatFormatting.RESET) return EMPTY;
        if (format.isColor()) return new Style(format.getColor(), formats);
        EnumSet<ChatFormatting> f = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        f.add(format);
        return new Style(color, Set.copyOf(f));
    }

    public Style withColor(int rgb) {
        return new Style(rgb, formats);
    }

    public Style withColor(ChatFormatting format) {
        return format.isColor() ? new Style(format.getColor(), formats) : this;
    }

    public Integer getColor() {
        return color;
    }

    public boolean isBold() {
        return formats.contains(ChatFormatting.BOLD);
    }

    public boolean isItalic() {
        return formats.contains(ChatFormatting.ITALIC);
    }

    public boolean isEmpty() {
        return this.equals(EMPTY);
    }
}
