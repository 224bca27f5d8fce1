/*
 * An entity can carry a mod-controlled glowing flag alongside its plain glowing state.
 */
package com.ixvavan.kaleidoscope_world_liquor.client.renderer;

public interface IGlowingEntity {
    /**
     * 设置发光状态
     */
    void setGlowing(boolean glowing);

    /**
     * Mod发光状态
     */
    boolean isModGlowing();

    /**
     * 设置Mod发光状态
     */
    void setModGlowing(boolean glowing);
}
