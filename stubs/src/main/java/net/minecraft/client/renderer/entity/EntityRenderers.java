// Stand-in for Minecraft's EntityRenderers.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRenderer<?, ?>> RENDERERS = new HashMap<>();
    private static final EntityRenderer<?, ?> LIVING = new LivingEntityRenderer<LivingEntity, LivingEntityRenderState>(null) {
        @Override
        public LivingEntityRenderState createRenderState() { return new LivingEntityRenderState(); }
    };

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        // The renderer is built at once here, whereas Minecraft stores the provider and builds
        // renderers on resource reload.
        RENDERERS.put(type, provider.create(new EntityRendererProvider.Context()));
    }

    public static EntityRenderer<?, ?> getRenderer(Entity entity) {
        return RENDERERS.getOrDefault(entity.getType(), entity instanceof LivingEntity ? LIVING : null);
    }
}
