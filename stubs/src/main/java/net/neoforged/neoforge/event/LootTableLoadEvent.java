// Stand-in for NeoForge's LootTableLoadEvent.
package net.neoforged.neoforge.event;

import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.Event;

/**
 * Unlike NeoForge's event, it has no setTable and cannot be cancelled.
 */
public class LootTableLoadEvent extends Event {
    private final LootTable table;

    public LootTableLoadEvent(LootTable table) { this.table = table; }
    public LootTable getTable() { return table; }
}
