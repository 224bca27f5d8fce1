// Stand-in for Minecraft's CompositeEntryBase (an entry made of child entries; here each child is offered).
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import java.util.List;

public abstract class CompositeEntryBase extends LootPoolEntryContainer {
    protected final List<LootPoolEntryContainer> children;

    protected CompositeEntryBase(JsonObject json) { this.children = listFromJson(json, "children"); }
    @Override
    public void expand(List<LootPoolSingletonContainer> choices) { children.forEach(child -> child.expand(choices)); }
}
