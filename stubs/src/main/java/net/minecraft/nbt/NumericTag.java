// Stand-in for Minecraft's numeric NBT tags (plain, for running the mod here).
package net.minecraft.nbt;

import java.util.Optional;

public abstract class NumericTag implements Tag {
    public abstract Number box();

    public int intValue() {
        return box().intValue();
    }

    public long longValue() {
        return box().longValue();
    }

    public float floatValue() {
        return box().floatValue();
    }

    public double doubleValue() {
        return box().doubleValue();
    }

    public byte byteValue() {
        return box().byteValue();
    }

    public short shortValue() {
        return box().shortValue();
    }

    @Override
    public Optional<Number> asNumber() {
        return Optional.of(box());
    }

    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && box().equals(((NumericTag) o).box());
    }

    @Override
    public int hashCode() {
        return box().hashCode();
    }

    @Override
    public String toString() {
        return box().toString();
    }
}
