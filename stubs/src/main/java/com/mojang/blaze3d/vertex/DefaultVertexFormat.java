// Stand-in for Blaze3D's DefaultVertexFormat (plain named values, for running the mod here).
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat POSITION_COLOR_NORMAL = new VertexFormat("position_color_normal");
    public static final VertexFormat POSITION_COLOR_NORMAL_LINE_WIDTH = new VertexFormat("position_color_normal_line_width");
}
