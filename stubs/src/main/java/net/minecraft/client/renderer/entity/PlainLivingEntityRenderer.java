// Stand-in for the vanilla renderers of plain mobs: one LivingEntityRenderer used for any living entity without its own.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

public class PlainLivingEntityRenderer extends LivingEntityRenderer<LivingEntity, LivingEntityRenderState> {
    public PlainLivingEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }
}
