// Stand-in for Jade's mod class.
package snownee.jade;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import snownee.jade.impl.WailaHost;

@Mod("jade")
public class Jade {
    public Jade(IEventBus modBus) { modBus.addListener((FMLCommonSetupEvent event) -> WailaHost.loadPlugins()); }
}
