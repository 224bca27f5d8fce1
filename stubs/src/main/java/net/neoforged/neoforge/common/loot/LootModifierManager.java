// Stand-in for NeoForge's LootModifierManager (loads the global loot modifiers named by data packs and runs them).
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LootModifierManager {
    private static final List<IGlobalLootModifier> LOADED = new ArrayList<>();

    // Each id in neoforge:global_loot_modifiers' "entries" names a modifier file, decoded by the serializer its "type" names.
    public static void load() throws Exception {
        Map<Identifier, JsonElement> files = ResourceManager.listJson("loot_modifiers");
        JsonElement list = files.get(Identifier.fromNamespaceAndPath("neoforge", "global_loot_modifiers"));
        LOADED.clear();
        // Only one list file is read and its replace flag is ignored, where NeoForge merges the
        // entries of every pack's list unless one sets replace.
        for (JsonElement entry : list == null ? List.<JsonElement>of() : list.getAsJsonObject().getAsJsonArray("entries")) {
            JsonObject json = files.get(Identifier.parse(entry.getAsString())).getAsJsonObject();
            LOADED.add(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getOptional(Identifier.parse(json.get("type").getAsString())).orElseThrow().decode(json));
        }
    }

    public static ObjectArrayList<ItemStack> modifyLoot(Identifier lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        context.setQueriedLootTableId(lootTableId);
        for (IGlobalLootModifier modifier : LOADED) {
            generatedLoot = modifier.apply(generatedLoot, context);
        }
        return generatedLoot;
    }
}
