// Stand-in for Jade's IPluginConfig (plain, for running the mod here).
package snownee.jade.api.config;

import net.minecraft.resources.Identifier;

public interface IPluginConfig {
    boolean get(Identifier key);
}
