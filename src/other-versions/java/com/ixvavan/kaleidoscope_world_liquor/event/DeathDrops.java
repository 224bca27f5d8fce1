/*
 * Collects the item entities dropped while a loot callback runs, then passes an immutable snapshot
 * of them to EventHandlers.onLivingDrops; add records drops into the list of the innermost active
 * collect on the same thread.
 */
package com.ixvavan.kaleidoscope_world_liquor.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;

public final class DeathDrops {
    private static final ThreadLocal<List<ItemEntity>> CURRENT = new ThreadLocal<>();

    private DeathDrops() {
    }

    public static void collect(LivingEntity entity, DamageSource source, Runnable dropLoot) {
        // Saving the outer list lets collect calls nest: the finally block puts it back, or clears
        // the slot when there was none.
        List<ItemEntity> previous = CURRENT.get();
        List<ItemEntity> drops = new ArrayList<>();
        CURRENT.set(drops);
        try {
            dropLoot.run();
            EventHandlers.onLivingDrops(entity, source, List.copyOf(drops));
        } finally {
            if (previous == null) {
                CURRENT.remove();
            } else {
                CURRENT.set(previous);
            }
        }
    }

    public static void add(ItemEntity drop) {
        List<ItemEntity> drops = CURRENT.get();
        // A drop added outside any collect call on this thread is ignored.
        if (drops != null) {
            drops.add(drop);
        }
    }
}
