// Stand-in for Jade's Accessor: what the player is looking at.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public interface Accessor<T extends HitResult> {
    Level getLevel();

    CompoundTag getServerData();

    Class<? extends Accessor<?>> getAccessorType();
}
