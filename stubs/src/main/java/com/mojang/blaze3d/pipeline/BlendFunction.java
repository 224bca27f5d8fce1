// Stand-in for Blaze3D's BlendFunction (plain named value, for running the mod here).
package com.mojang.blaze3d.pipeline;

public record BlendFunction(String name) {
    public static final BlendFunction TRANSLUCENT = new BlendFunction("translucent");
}
