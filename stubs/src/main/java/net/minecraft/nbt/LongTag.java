// Stand-in for Minecraft's LongTag (plain, for running the mod here).
package net.minecraft.nbt;

public final class LongTag extends NumericTag {
    private final long value;

    public LongTag(long value) {
        this.value = value;
    }

    public static LongTag valueOf(long value) {
        return new LongTag(value);
    }

    public long value() {
        return value;
    }

    @Override
    public Number box() {
        return value;
    }

    @Override
    public byte getId() {
        return TAG_LONG;
    }

    @Override
    public String toString() {
        return value + "L";
    }
}
