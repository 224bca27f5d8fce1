// Stand-in for Minecraft's LivingEntityRenderer: fills the body rotation, draws no model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState> extends EntityRenderer<T, S> {
    protected LivingEntityRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        // It uses the yaw, not Minecraft's interpolated body rotation.
        state.bodyRot = entity.getYRot();
    }
}
