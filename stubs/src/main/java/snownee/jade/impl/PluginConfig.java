// Stand-in for Jade's plugin config: every provider is on unless switched off (plain, for running the mod here).
package snownee.jade.impl;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.Identifier;

import snownee.jade.api.config.IPluginConfig;

public class PluginConfig implements IPluginConfig {
    public static final PluginConfig INSTANCE = new PluginConfig();
    private final Set<Identifier> disabled = new HashSet<>();

    @Override
    public boolean get(Identifier key) {
        return !disabled.contains(key);
    }

    public void set(Identifier key, boolean enabled) {
        if (enabled) {
            disabled.remove(key);
        } else {
            disabled.add(key);
        }
    }
}
