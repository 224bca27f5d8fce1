// Stand-in for Jade's IServerDataProvider: fills the data the server sends for an accessor.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;

public interface IServerDataProvider<T extends Accessor<?>> {
    void appendServerData(CompoundTag data, T accessor);
}
