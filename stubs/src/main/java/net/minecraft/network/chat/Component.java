// Stand-in for Minecraft's chat Component (literal or translatable text; compared by content; plain, for running the mod here).
package net.minecraft.network.chat;

import java.util.Arrays;

public interface Component {
    ComponentContents getContents();

    static MutableComponent literal(String text) { return new MutableComponent(new ComponentContents.Literal(text)); }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(new ComponentContents.Translatable(key, Arrays.asList(args)));
    }
}
