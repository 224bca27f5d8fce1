/*
 * Block position and ARGB colour of one chest outline to draw.
 */
package com.ixvavan.kaleidoscope_world_liquor.client.renderer;

public record TreasureSenseRenderTarget(
        int x,
        int y,
        int z,
        int color
) {
}
