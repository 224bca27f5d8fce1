// Stand-in for Minecraft's FriendlyByteBuf (own growable byte buffer with real varints; plain, for running the mod here).
package net.minecraft.network;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int readerIndex;
    private int writerIndex;

    public int readableBytes() { return writerIndex - readerIndex; }

    public FriendlyByteBuf writeByte(int value) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("No bytes left to read");
        return data[readerIndex++];
    }

    public FriendlyByteBuf writeLong(long value) {
        for (int shift = 56; shift >= 0; shift -= 8) writeByte((int) (value >> shift));
        return this;
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) value = value << 8 | readByte() & 0xFF;
        return value;
    }

    public FriendlyByteBuf writeDouble(double value) { return writeLong(Double.doubleToLongBits(value)); }

    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    public FriendlyByteBuf writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) writeByte(value & 0x7F | 0x80);
        return writeByte(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("VarInt too big");
    }

    /**
     * There is no length limit here, while Minecraft's writeUtf and readUtf reject strings longer
     * than 32767 characters.
     */
    public FriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        for (byte b : bytes) writeByte(b);
        return this;
    }

    public String readUtf() {
        int length = readVarInt();
        if (length > readableBytes()) throw new IndexOutOfBoundsException("String longer than the rest of the buffer");
        readerIndex += length;
        return new String(data, readerIndex - length, length, StandardCharsets.UTF_8);
    }

    /**
     * Writes three varints here, while Minecraft packs the position into one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeVarInt(pos.getX()).writeVarInt(pos.getY()).writeVarInt(pos.getZ()); }

    public BlockPos readBlockPos() { return new BlockPos(readVarInt(), readVarInt(), readVarInt()); }

    // Tags go as a type byte and their payload (not vanilla's NBT layout, but a real round trip).
    public FriendlyByteBuf writeNbt(Tag tag) {
        switch (tag) {
            case null -> writeByte(0);
            case ByteTag t -> writeByte(1).writeByte(t.value());
            case IntTag t -> writeByte(3).writeVarInt(t.value());
            case LongTag t -> writeByte(4).writeLong(t.value());
            case DoubleTag t -> writeByte(6).writeDouble(t.value());
            case StringTag t -> writeByte(8).writeUtf(t.value());
            case ListTag t -> {
                writeByte(9).writeVarInt(t.size());
                t.forEach(this::writeNbt);
            }
            case CompoundTag t -> {
                writeByte(10).writeVarInt(t.keySet().size());
                t.keySet().forEach(key -> writeUtf(key).writeNbt(t.get(key)));
            }
            default -> throw new IllegalArgumentException("Unsupported tag: " + tag);
        }
        return this;
    }

    public CompoundTag readNbt() { return (CompoundTag) readTag(); }

    private Tag readTag() {
        return switch (readByte()) {
            case 0 -> null;
            case 1 -> new ByteTag(readByte());
            case 3 -> IntTag.valueOf(readVarInt());
            case 4 -> LongTag.valueOf(readLong());
            case 6 -> DoubleTag.valueOf(readDouble());
            case 8 -> StringTag.valueOf(readUtf());
            case 9 -> {
                ListTag list = new ListTag();
                for (int n = readVarInt(); n > 0; n--) list.add(readTag());
                yield list;
            }
            case 10 -> {
                CompoundTag compound = new CompoundTag();
                for (int n = readVarInt(); n > 0; n--) compound.put(readUtf(), readTag());
                yield compound;
            }
            default -> throw new IllegalStateException("Unknown tag type");
        };
    }
}
