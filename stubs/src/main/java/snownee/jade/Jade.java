// Stand-in for Jade's mod class.
package snownee.jade;

import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import snownee.jade.impl.*;

@Mod("jade")
public class Jade {
    public Jade(IEventBus modBus) { modBus.addListener((FMLCommonSetupEvent event) -> WailaHost.loadPlugins()); }
}
