// Stand-in for Minecraft's SynchedEntityData (no data values are defined here; plain, for running the mod here).
package net.minecraft.network.syncher;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    public static class Builder {
        public Builder(Entity entity) {
        }

        public SynchedEntityData build() { return new SynchedEntityData(); }
    }
}
