// Stand-in for Minecraft's EntityRenderState (plain, for running the mod here).
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.EntityType;

public class EntityRenderState {
    public EntityType<?> entityType;
    public double x;
    public double y;
    public double z;
    public float ageInTicks;
    public boolean isInvisible;
    public boolean appearsGlowing;
    public int outlineColor;
    public double distanceToCameraSq;
}
