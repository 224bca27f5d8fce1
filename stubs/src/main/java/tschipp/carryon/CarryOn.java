// Stand-in for Carry On's mod class.
package tschipp.carryon;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;

import tschipp.carryon.common.config.ListHandler;

@Mod("carryon")
public class CarryOn {
    public CarryOn() {
        ListHandler.initConfigLists();
        // Every tag reload builds the lists again from the config.
        NeoForge.EVENT_BUS.addListener((TagsUpdatedEvent event) -> ListHandler.initConfigLists());
    }
}
