// Stand-in for Minecraft's EntityDataAccessor (a key into SynchedEntityData; plain, for running the mod here).
package net.minecraft.network.syncher;

import java.util.concurrent.atomic.AtomicInteger;

public record EntityDataAccessor<T>(int id) {
    private static final AtomicInteger NEXT = new AtomicInteger();

    static int nextId() {
        return NEXT.getAndIncrement();
    }
}
