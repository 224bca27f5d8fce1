// Stand-in for Carry On's mod class.
package tschipp.carryon;

import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import tschipp.carryon.common.config.*;

@Mod("carryon")
public class CarryOn {
    public CarryOn() {
        ListHandler.initConfigLists();
        // Every tag reload builds the lists again from the config.
        NeoForge.EVENT_BUS.addListener((TagsUpdatedEvent event) -> ListHandler.initConfigLists());
    }
}
