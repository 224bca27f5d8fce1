// Stand-in for Minecraft's IntTag (plain, for running the mod here).
package net.minecraft.nbt;

public final class IntTag extends NumericTag {
    private final int value;

    public IntTag(int value) {
        this.value = value;
    }

    public static IntTag valueOf(int value) {
        return new IntTag(value);
    }

    public int value() {
        return value;
    }

    @Override
    public Number box() {
        return value;
    }

    @Override
    public byte getId() {
        return TAG_INT;
    }

    @Override
    public String toString() {
        return value + "";
    }
}
