// Stand-in for NeoForge's RegisterRenderPipelinesEvent (mod bus; fired by the loader while loading the client).
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.client.renderer.RenderPipelines;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterRenderPipelinesEvent extends Event implements IModBusEvent {
    public RegisterRenderPipelinesEvent() {
    }

    public void registerPipeline(RenderPipeline pipeline) {
        if (RenderPipelines.isRegistered(pipeline)) {
            throw new IllegalStateException("Pipeline registered twice: " + pipeline.getLocation());
        }
        RenderPipelines.register(pipeline);
    }
}
