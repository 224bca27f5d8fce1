// Stand-in for Jade's IJadeProvider (plain, for running the mod here).
package snownee.jade.api;

import net.minecraft.resources.Identifier;

public interface IJadeProvider {
    Identifier getUid();

    default int getDefaultPriority() {
        return 0;
    }

    default boolean isRequired() {
        return false;
    }
}
