// Stand-in for Minecraft's ComponentContents (what a component says; plain, for running the mod here).
package net.minecraft.network.chat;

import java.util.List;

public interface ComponentContents {
    record Literal(String text) implements ComponentContents {
    }

    record Translatable(String key, List<Object> args) implements ComponentContents {
    }
}
