// Stand-in for Minecraft's MutableComponent (plain, for running the mod here).
package net.minecraft.network.chat;

public record MutableComponent(ComponentContents contents) implements Component {
    @Override
    public ComponentContents getContents() { return contents; }
}
