// Stand-in for Kaleidoscope Tavern's PositionType block state value.
package com.github.ysbbbbbb.kaleidoscopetavern.block.properties;

import java.util.*;
import net.minecraft.util.*;

public enum PositionType implements StringRepresentable {
    SINGLE, LEFT, MIDDLE, RIGHT;

    @Override
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
