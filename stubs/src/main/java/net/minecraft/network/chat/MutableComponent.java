// Stand-in for Minecraft's MutableComponent (a component that can be styled and appended to; plain, for running the mod here).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    public MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    @Override
    public ComponentContents getContents() {
        return contents;
    }

    @Override
    public List<Component> getSiblings() {
        return Collections.unmodifiableList(siblings);
    }

    @Override
    public Style getStyle() {
        return style;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting f : formats) {
            style = style.applyFormat(f);
        }
        return this;
    }

    public MutableComponent withStyle(Style newStyle) {
        style = newStyle;
        return this;
    }

    public MutableComponent withColor(int rgb) {
        style = style.withColor(rgb);
        return this;
    }

    public String getKey() {
        return contents instanceof ComponentContents.Translatable t ? t.getKey() : null;
    }

    public Object[] getArgs() {
        return contents instanceof ComponentContents.Translatable t ? t.getArgs() : new Object[0];
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MutableComponent c && contents.equals(c.contents) && siblings.equals(c.siblings) && style.equals(c.style));
    }

    @Override
    public int hashCode() {
        return Objects.hash(contents, siblings, style);
    }

    @Override
    public String toString() {
        return "Component{" + contents + (siblings.isEmpty() ? "" : ", siblings=" + siblings) + "}";
    }
}
