// Stand-in for Minecraft's RenderType: a named pipeline plus setup values (nothing is drawn here).
package net.minecraft.client.renderer.rendertype;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType {
    private final String name;
    private final RenderSetup setup;

    protected RenderType(String name, RenderSetup setup) {
        this.name = name;
        this.setup = setup;
    }

    public static RenderType create(String name, RenderSetup setup) {
        return new RenderType(name, setup);
    }

    public String name() {
        return name;
    }

    public RenderSetup setup() {
        return setup;
    }

    public RenderPipeline pipeline() {
        return setup.pipeline();
    }

    public VertexFormat format() {
        return setup.pipeline().getVertexFormat();
    }

    public VertexFormat.Mode mode() {
        return setup.pipeline().getVertexFormatMode();
    }

    public int bufferSize() {
        return setup.bufferSize();
    }

    @Override
    public String toString() {
        return "RenderType[" + name + ":" + setup.pipeline() + "]";
    }
}
