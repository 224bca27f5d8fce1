// Stand-in for Minecraft's EntryGroup (every child is offered).
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

public class EntryGroup extends CompositeEntryBase {
    EntryGroup(JsonObject json) { super(json); }
}
