// Stand-in for Minecraft's ItemLore (an item's lore lines; plain, for running the mod here).
package net.minecraft.world.item.component;

import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public record ItemLore(List<Component> lines) {
    public static final ItemLore EMPTY = new ItemLore(List.of());

    public ItemLore withLineAdded(Component line) {
        List<Component> out = new ArrayList<>(lines);
        out.add(line);
        return new ItemLore(List.copyOf(out));
    }
}
