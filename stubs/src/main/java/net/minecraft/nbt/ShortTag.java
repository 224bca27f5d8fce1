// Stand-in for Minecraft's ShortTag (plain, for running the mod here).
package net.minecraft.nbt;

public final class ShortTag extends NumericTag {
    private final short value;

    public ShortTag(short value) {
        this.value = value;
    }

    public static ShortTag valueOf(short value) {
        return new ShortTag(value);
    }

    public short value() {
        return value;
    }

    @Override
    public Number box() {
        return value;
    }

    @Override
    public byte getId() {
        return TAG_SHORT;
    }

    @Override
    public String toString() {
        return value + "s";
    }
}
