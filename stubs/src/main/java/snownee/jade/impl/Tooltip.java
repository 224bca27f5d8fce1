// Stand-in for Jade's tooltip: the lines shown for what the player looks at (plain, for running the mod here).
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

import snownee.jade.api.ITooltip;

public class Tooltip implements ITooltip {
    private final List<Component> lines = new ArrayList<>();

    @Override
    public void add(Component component) {
        lines.add(component);
    }

    @Override
    public List<Component> getLines() {
        return lines;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Component line : lines) {
            sb.append(line.getString()).append('\n');
        }
        return sb.toString();
    }
}
