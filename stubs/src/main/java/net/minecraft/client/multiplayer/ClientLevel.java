// Stand-in for Minecraft's ClientLevel: the client's own level, apart from the server's.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess) { super(Level.OVERWORLD, true, registryAccess); }
    public void addEntity(Entity entity) { addFreshEntity(entity); }
}
