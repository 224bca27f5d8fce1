// Stand-in for Kaleidoscope Orchard's mod class (plain, for running the mod here).
package com.crazydatavolt.kaleidoscopeorchard;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(KaleidoscopeOrchard.MOD_ID)
public class KaleidoscopeOrchard {
    public static final String MOD_ID = "kaleidoscope_orchard";

    public KaleidoscopeOrchard(IEventBus modBus) {
    }
}
