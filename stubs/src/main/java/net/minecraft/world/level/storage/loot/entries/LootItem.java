// Stand-in for Minecraft's LootItem entry (drops one of an item, before functions).
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public class LootItem extends LootPoolSingletonContainer {
    private final Holder<Item> item;

    LootItem(JsonObject json) {
        super(json);
        this.item = BuiltInRegistries.ITEM.wrapAsHolder(BuiltInRegistries.ITEM.getValue(Identifier.parse(json.get("name").getAsString())));
    }

    @Override
    protected ItemStack createStack(LootContext context) { return new ItemStack(item.value()); }
}
