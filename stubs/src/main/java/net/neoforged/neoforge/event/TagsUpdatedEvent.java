// Stand-in for NeoForge's TagsUpdatedEvent (plain, for running the mod here).
package net.neoforged.neoforge.event;

import net.minecraft.core.HolderLookup;
import net.neoforged.bus.api.Event;

public class TagsUpdatedEvent extends Event {
    private final HolderLookup.Provider lookupProvider;
    private final UpdateCause updateCause;

    public TagsUpdatedEvent(HolderLookup.Provider lookupProvider, boolean fromClientPacket) {
        this.lookupProvider = lookupProvider;
        this.updateCause = fromClientPacket ? UpdateCause.CLIENT_PACKET_RECEIVED : UpdateCause.SERVER_DATA_LOAD;
    }

    public HolderLookup.Provider getLookupProvider() {
        return lookupProvider;
    }

    public UpdateCause getUpdateCause() {
        return updateCause;
    }

    public enum UpdateCause {
        SERVER_DATA_LOAD,
        CLIENT_PACKET_RECEIVED
    }
}
