// Stand-in for Minecraft's LootPool ("rolls" times, one of the entries' choices picked by weight).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LootPool {
    public final List<LootPoolEntryContainer> entries;
    private final NumberProvider rolls;

    /**
     * Pool conditions, functions and bonus rolls are not read here, unlike Minecraft's LootPool,
     * so only "rolls" sets the count.
     */
    LootPool(JsonObject json) {
        this.entries = LootPoolEntryContainer.listFromJson(json, "entries");
        this.rolls = NumberProvider.fromJson(json.get("rolls"));
    }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        List<LootPoolSingletonContainer> choices = new ArrayList<>();
        entries.forEach(entry -> entry.expand(choices));
        int total = choices.stream().mapToInt(LootPoolSingletonContainer::getWeight).sum();
        for (int i = rolls.getInt(context); i > 0 && total > 0; i--) {
            int pick = context.getRandom().nextInt(total);
            for (LootPoolSingletonContainer choice : choices) {
                if ((pick -= choice.getWeight()) < 0) {
                    choice.createItemStack(output, context);
                    break;
                }
            }
        }
    }
}
