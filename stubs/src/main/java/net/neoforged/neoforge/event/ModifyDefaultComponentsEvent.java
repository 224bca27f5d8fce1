// Stand-in for NeoForge's ModifyDefaultComponentsEvent (plain, for running the mod here): patches items' default components.
package net.neoforged.neoforge.event;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class ModifyDefaultComponentsEvent extends Event implements IModBusEvent {
    private final Map<Item, DataComponentPatch.Builder> patches = new IdentityHashMap<>();

    public void modify(ItemLike item, Consumer<DataComponentPatch.Builder> patch) {
        Item target = item.asItem();
        if (target == Items.AIR) {
            throw new IllegalArgumentException("Cannot modify the default components of air");
        }
        patch.accept(patches.computeIfAbsent(target, i -> DataComponentPatch.builder()));
    }

    public void modifyMatching(Predicate<? super Item> predicate, Consumer<DataComponentPatch.Builder> patch) {
        getAllItems().filter(predicate).forEach(item -> modify(item, patch));
    }

    public void modifyMatching(Predicate<? super Item> predicate, BiConsumer<DataComponentPatch.Builder, Item> patch) {
        getAllItems().filter(predicate).forEach(item -> modify(item, builder -> patch.accept(builder, item)));
    }

    public Stream<Item> getAllItems() {
        return BuiltInRegistries.ITEM.stream().filter(item -> item != Items.AIR);
    }

    public void applyPatches() {
        patches.forEach((item, builder) -> item.modifyDefaultComponentsFrom(builder.build()));
    }
}
