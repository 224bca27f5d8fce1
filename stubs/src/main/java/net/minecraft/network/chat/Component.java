// Stand-in for Minecraft's chat Component (literal or translatable text; plain, for running the mod here).
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    ComponentContents getContents();

    List<Component> getSiblings();

    Style getStyle();

    default String getString() {
        StringBuilder sb = new StringBuilder(getContents().resolve());
        for (Component sibling : getSiblings()) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    default MutableComponent copy() {
        MutableComponent c = new MutableComponent(getContents());
        c.setStyle(getStyle());
        getSiblings().forEach(s -> c.append(s.copy()));
        return c;
    }

    default MutableComponent plainCopy() {
        return new MutableComponent(getContents());
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(new ComponentContents.Literal(text));
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(new ComponentContents.Translatable(key, null, new Object[0]));
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(new ComponentContents.Translatable(key, null, args));
    }

    static MutableComponent translatableWithFallback(String key, String fallback, Object... args) {
        return new MutableComponent(new ComponentContents.Translatable(key, fallback, args));
    }

    static MutableComponent empty() {
        return literal("");
    }
}
