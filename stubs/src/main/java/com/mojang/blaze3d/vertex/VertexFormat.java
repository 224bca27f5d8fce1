// Stand-in for Blaze3D's VertexFormat (plain named value, for running the mod here).
package com.mojang.blaze3d.vertex;

public record VertexFormat(String name) {
    public enum Mode {
        LINES(2), DEBUG_LINES(2), DEBUG_LINE_STRIP(1), TRIANGLES(3), TRIANGLE_STRIP(1), TRIANGLE_FAN(1), QUADS(4);

        public final int primitiveLength;

        Mode(int primitiveLength) {
            this.primitiveLength = primitiveLength;
        }
    }
}
