// Stand-in for Minecraft's ByteBufCodecs (basic stream codecs; plain, for running the mod here).
package net.minecraft.network.codec;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;

import java.util.Optional;

public final class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
    public static final StreamCodec<FriendlyByteBuf, Optional<CompoundTag>> OPTIONAL_COMPOUND_TAG =
            StreamCodec.of((buf, tag) -> buf.writeNbt(tag.orElse(null)), buf -> Optional.ofNullable(buf.readNbt()));

    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
        // Writes a text string read back as JSON, ignoring the registries; Minecraft writes
        // registry-aware NBT.
        return StreamCodec.of((buf, v) -> buf.writeUtf(codec.encode(v).toString()), buf -> codec.decode(JsonParser.parseString(buf.readUtf())));
    }
}
