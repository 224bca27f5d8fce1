// Stand-in for Minecraft's LivingEntityRenderState (plain, for running the mod here).
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float scale = 1.0F;
    public float bodyRot;
    public float yRot;
    public float xRot;
}
