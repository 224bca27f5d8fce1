// Stand-in for Minecraft's FishingHook (a bobber owned by a fishing player).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FishingHook extends Entity {
    /**
     * Not cast: unlike Minecraft's hook, it gets no forward motion.
     */
    private final Player owner;

    public FishingHook(Player player, Level level) {
        super(EntityType.FISHING_BOBBER, level);
        this.owner = player;
        setPos(player.getX(), player.getEyeY(), player.getZ());
    }

    public Player getPlayerOwner() { return owner; }
}
