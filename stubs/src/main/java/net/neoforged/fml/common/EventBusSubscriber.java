// Stand-in for FML's @EventBusSubscriber (plain, for running the mod here).
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import net.neoforged.api.distmarker.Dist;

/**
 * Each static @SubscribeEvent method goes on the mod bus when its event implements IModBusEvent,
 * else on NeoForge.EVENT_BUS. An empty modid means the mod whose package holds the class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

    String modid() default "";
}
