// Stand-in for Minecraft's DamageSources (ready-made damage sources; plain, for running the mod here).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private static final Holder<DamageType> GENERIC = Holder.direct(new DamageType("generic", 0.0F));
    private static final Holder<DamageType> MAGIC = Holder.direct(new DamageType("magic", 0.0F));
    private static final Holder<DamageType> MOB_ATTACK = Holder.direct(new DamageType("mob"));
    private static final Holder<DamageType> PLAYER_ATTACK = Holder.direct(new DamageType("player"));
    private static final Holder<DamageType> THROWN = Holder.direct(new DamageType("thrown"));

    public DamageSource generic() {
        return new DamageSource(GENERIC);
    }

    public DamageSource magic() {
        return new DamageSource(MAGIC);
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        return new DamageSource(MOB_ATTACK, attacker);
    }

    public DamageSource playerAttack(Player attacker) {
        return new DamageSource(PLAYER_ATTACK, attacker);
    }

    public DamageSource thrown(Entity projectile, Entity thrower) {
        return new DamageSource(THROWN, projectile, thrower);
    }
}
