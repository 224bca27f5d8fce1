/*
 * Declares a glowing flag that can be read and set on an entity.
 */
package com.ixvavan.kaleidoscope_world_liquor.api;

public interface IGlowingEntity {

    boolean isModGlowing();

    void setModGlowing(boolean glowing);

    void setGlowing(boolean glowing);
}
