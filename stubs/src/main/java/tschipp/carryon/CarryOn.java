// Stand-in for Carry On's mod class (plain, for running the mod here).
package tschipp.carryon;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;

import tschipp.carryon.common.config.ListHandler;

@Mod(CarryOn.MOD_ID)
public class CarryOn {
    public static final String MOD_ID = "carryon";

    public CarryOn(IEventBus modBus) {
        ListHandler.initConfigLists();
        // On every tag reload the lists are built again from the config (default priority).
        NeoForge.EVENT_BUS.addListener((TagsUpdatedEvent event) -> ListHandler.initConfigLists());
    }
}
