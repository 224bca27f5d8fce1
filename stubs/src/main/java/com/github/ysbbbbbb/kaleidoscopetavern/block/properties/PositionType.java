// Stand-in for Kaleidoscope Tavern's PositionType block state value (plain, for running the mod here).
package com.github.ysbbbbbb.kaleidoscopetavern.block.properties;

import net.minecraft.util.StringRepresentable;

public enum PositionType implements StringRepresentable {
    SINGLE("single"), LEFT("left"), MIDDLE("middle"), RIGHT("right");

    private final String name;

    PositionType(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
