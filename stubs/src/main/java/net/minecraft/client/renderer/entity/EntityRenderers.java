// Stand-in for Minecraft's EntityRenderers: the registry of entity renderer providers, with a lookup of built renderers.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?, ?>> RENDERERS = new HashMap<>();
    private static EntityRenderer<LivingEntity, ?> livingFallback;

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
        RENDERERS.remove(type);
    }

    public static EntityRendererProvider<?> getProvider(EntityType<?> type) {
        return PROVIDERS.get(type);
    }

    public static Map<EntityType<?>, EntityRendererProvider<?>> providers() {
        return Map.copyOf(PROVIDERS);
    }

    /** The renderer the game uses for this entity: its type's registered one, else the plain living one for living entities, else null. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
        EntityType<?> type = entity.getType();
        EntityRendererProvider<?> provider = PROVIDERS.get(type);
        if (provider != null) {
            return (EntityRenderer<? super T, ?>) RENDERERS.computeIfAbsent(type, t -> provider.create(context()));
        }
        if (entity instanceof LivingEntity) {
            if (livingFallback == null) {
                livingFallback = new PlainLivingEntityRenderer(context());
            }
            return (EntityRenderer<? super T, ?>) livingFallback;
        }
        return null;
    }

    private static EntityRendererProvider.Context context() {
        return new EntityRendererProvider.Context(Minecraft.getInstance().font);
    }
}
