// Stand-in for Minecraft's LootTable (pools rolled into stacks; NeoForge's global loot modifiers run afterwards).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.loot.LootModifierManager;

import java.util.List;
import java.util.function.Consumer;

public class LootTable {
    private final List<LootPool> pools;
    private final Identifier lootTableId;

    private LootTable(Identifier id, JsonObject json) {
        this.lootTableId = id;
        // Only "pools" is read, so table functions are ignored, and a table without "pools" throws
        // here, whereas Minecraft treats it as empty.
        this.pools = json.getAsJsonArray("pools").asList().stream().map(p -> new LootPool(p.getAsJsonObject())).toList();
    }

    public static LootTable fromJson(Identifier id, JsonElement json) {
        return new LootTable(id, json.getAsJsonObject());
    }

    public static Consumer<ItemStack> createStackSplitter(ServerLevel level, Consumer<ItemStack> output) {
        return stack -> {
            for (int left = stack.getCount(); left > 0; left -= stack.getMaxStackSize()) {
                output.accept(stack.copyWithCount(Math.min(left, stack.getMaxStackSize())));
            }
        };
    }

    public void getRandomItemsRaw(LootContext context, Consumer<ItemStack> output) {
        for (LootPool pool : pools) {
            pool.addRandomItems(output, context);
        }
    }

    public void getRandomItems(LootContext context, Consumer<ItemStack> output) {
        getRandomItemsRaw(context, createStackSplitter(context.getLevel(), output));
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        getRandomItems(context, items::add);
        return LootModifierManager.modifyLoot(lootTableId, items, context);
    }
}
