// Stand-in for Minecraft's ClientLevel: the client's own level (separate storage from the server's), client side.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess) {
        super(dimension, true, registryAccess);
    }

    public ClientLevel(RegistryAccess registryAccess) {
        this(Level.OVERWORLD, registryAccess);
    }

    public void addEntity(Entity entity) {
        addFreshEntity(entity);
    }

    public Iterable<Entity> entitiesForRendering() {
        return List.copyOf(getEntities());
    }
}
