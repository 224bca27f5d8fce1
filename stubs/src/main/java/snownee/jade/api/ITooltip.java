// Stand-in for Jade's ITooltip (plain, for running the mod here).
package snownee.jade.api;

import java.util.List;

import net.minecraft.network.chat.Component;

public interface ITooltip {
    void add(Component component);

    List<Component> getLines();

    default int size() {
        return getLines().size();
    }

    default boolean isEmpty() {
        return getLines().isEmpty();
    }
}
