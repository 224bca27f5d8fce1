// Stand-in for Kaleidoscope Tavern's PositionType block state value.
package com.github.ysbbbbbb.kaleidoscopetavern.block.properties;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum PositionType implements StringRepresentable {
    SINGLE, LEFT, MIDDLE, RIGHT;

    @Override
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
