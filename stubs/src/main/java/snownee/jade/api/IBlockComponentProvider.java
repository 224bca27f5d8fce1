// Stand-in for Jade's IBlockComponentProvider.
package snownee.jade.api;

import net.minecraft.resources.Identifier;

import snownee.jade.api.config.IPluginConfig;

public interface IBlockComponentProvider {
    void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config);

    Identifier getUid();

    default int getDefaultPriority() { return 0; }

    default boolean isRequired() { return false; }
}
