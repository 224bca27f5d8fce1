// Stand-in for Minecraft's MinecartChest (a minecart carrying a chest).
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MinecartChest extends Entity {
    public MinecartChest(Level level, double x, double y, double z) {
        super(EntityType.CHEST_MINECART, level);
        setPos(x, y, z);
    }
}
