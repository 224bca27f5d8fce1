// Stand-in for Jade's IPluginConfig.
package snownee.jade.api.config;

import net.minecraft.resources.Identifier;

public interface IPluginConfig {
    boolean get(Identifier key);
}
