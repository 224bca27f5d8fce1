// Stand-in for Jade's mod class (plain, for running the mod here).
package snownee.jade;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import snownee.jade.impl.WailaHost;

@Mod(Jade.ID)
public class Jade {
    public static final String ID = "jade";

    public Jade(IEventBus modBus) {
        modBus.addListener((FMLCommonSetupEvent event) -> WailaHost.loadPlugins());
    }
}
