/*
 * Gives every entity the IGlowingEntity methods. setGlowing switches the entity's own glowing tag,
 * which makes its outline show in its team colour; the mod glowing flag is a separate field that
 * nothing in vanilla reads.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin;

import com.ixvavan.kaleidoscope_world_liquor.api.IGlowingEntity;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(Entity.class)
public abstract class EntityGlowingMixin implements IGlowingEntity {
    @Unique
    private boolean kwl$modGlowing;

    @Override
    public boolean isModGlowing() {
        return this.kwl$modGlowing;
    }

    @Override
    public void setModGlowing(boolean glowing) {
        this.kwl$modGlowing = glowing;
    }

    @Override
    public void setGlowing(boolean glowing) {
        ((Entity) (Object) this).setGlowingTag(glowing);
    }
}
