/*
 * Mixin accessor for BarrelBlockEntity that adds setters for its brewLevel and brewTime fields and
 * an invoker for getBrewTimeForLevel, so other code can change and query barrel brewing state.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin.accessor;

import com.github.ysbbbbbb.kaleidoscopetavern.blockentity.brew.BarrelBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(BarrelBlockEntity.class)
public interface BarrelBlockEntityAccessor {
    @Accessor("brewLevel")
    void setBrewLevel(int level);

    @Accessor("brewTime")
    void setBrewTime(int time);

    @Invoker("getBrewTimeForLevel")
    int invokeGetBrewTimeForLevel();
}
