// Stand-in for Minecraft's LootItem entry (drops one of an item, before functions).
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public class LootItem extends LootPoolSingletonContainer {
    public static final MapCodec<LootItem> CODEC = MapCodec.of(
            o -> new LootItem(BuiltInRegistries.ITEM.holderByNameCodec().fieldOf("name").decode(o),
                    readWeight(o), readQuality(o), readFunctions(o), Optional.empty()),
            (e, o) -> {
                BuiltInRegistries.ITEM.holderByNameCodec().fieldOf("name").encode(e.item, o);
                writeCommon(e, o);
            });

    private final Holder<Item> item;

    public LootItem(Holder<Item> item, int weight, int quality, List<LootItemFunction> functions, Optional<Holder<LootItemFunction>> modifier) {
        super(weight, quality, functions, modifier);
        this.item = item;
    }

    public static LootItem of(Item item) {
        return new LootItem(BuiltInRegistries.ITEM.wrapAsHolder(item), DEFAULT_WEIGHT, DEFAULT_QUALITY, List.of(), Optional.empty());
    }

    @Override
    protected void createItemStack(Consumer<ItemStack> output, LootContext context) {
        output.accept(new ItemStack(item.value()));
    }

    @Override
    public MapCodec<LootItem> codec() {
        return CODEC;
    }
}
