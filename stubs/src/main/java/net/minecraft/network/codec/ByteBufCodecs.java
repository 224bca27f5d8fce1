// Stand-in for Minecraft's ByteBufCodecs (basic stream codecs; plain, for running the mod here).
package net.minecraft.network.codec;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.IntFunction;

public final class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Boolean> BOOL = StreamCodec.of(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);
    public static final StreamCodec<FriendlyByteBuf, Byte> BYTE = StreamCodec.of((b, v) -> b.writeByte(v), FriendlyByteBuf::readByte);
    public static final StreamCodec<FriendlyByteBuf, Short> SHORT = StreamCodec.of((b, v) -> b.writeShort(v), FriendlyByteBuf::readShort);
    public static final StreamCodec<FriendlyByteBuf, Integer> INT = StreamCodec.of(FriendlyByteBuf::writeInt, FriendlyByteBuf::readInt);
    public static final StreamCodec<FriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
    public static final StreamCodec<FriendlyByteBuf, Long> LONG = StreamCodec.of(FriendlyByteBuf::writeLong, FriendlyByteBuf::readLong);
    public static final StreamCodec<FriendlyByteBuf, Long> VAR_LONG = StreamCodec.of(FriendlyByteBuf::writeVarLong, FriendlyByteBuf::readVarLong);
    public static final StreamCodec<FriendlyByteBuf, Float> FLOAT = StreamCodec.of(FriendlyByteBuf::writeFloat, FriendlyByteBuf::readFloat);
    public static final StreamCodec<FriendlyByteBuf, Double> DOUBLE = StreamCodec.of(FriendlyByteBuf::writeDouble, FriendlyByteBuf::readDouble);
    public static final StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = StreamCodec.of(FriendlyByteBuf::writeUtf, FriendlyByteBuf::readUtf);
    public static final StreamCodec<FriendlyByteBuf, Tag> TAG = StreamCodec.of(FriendlyByteBuf::writeNbt, FriendlyByteBuf::readNbtTag);
    public static final StreamCodec<FriendlyByteBuf, CompoundTag> COMPOUND_TAG = StreamCodec.of(FriendlyByteBuf::writeNbt, buf -> {
        CompoundTag tag = buf.readNbt();
        if (tag == null) throw new IllegalStateException("Expected a compound tag, got nothing");
        return tag;
    });
    public static final StreamCodec<FriendlyByteBuf, Optional<CompoundTag>> OPTIONAL_COMPOUND_TAG =
            StreamCodec.of((b, v) -> b.writeNbt(v.orElse(null)), b -> Optional.ofNullable(b.readNbt()));
    public static final StreamCodec<FriendlyByteBuf, byte[]> BYTE_ARRAY = StreamCodec.of(FriendlyByteBuf::writeByteArray, FriendlyByteBuf::readByteArray);

    private ByteBufCodecs() {
    }

    public static <T> StreamCodec<FriendlyByteBuf, T> fromCodec(Codec<T> codec) {
        return StreamCodec.of((buf, v) -> buf.writeUtf(codec.encode(v).toString(), Integer.MAX_VALUE / 4),
                buf -> codec.decode(JsonParser.parseString(buf.readUtf(Integer.MAX_VALUE / 4))));
    }

    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
        return StreamCodec.of((buf, v) -> buf.writeUtf(codec.encode(v).toString(), Integer.MAX_VALUE / 4),
                buf -> codec.decode(JsonParser.parseString(buf.readUtf(Integer.MAX_VALUE / 4))));
    }

    public static StreamCodec<FriendlyByteBuf, String> stringUtf8(int maxLength) {
        return StreamCodec.of((b, s) -> b.writeUtf(s, maxLength), b -> b.readUtf(maxLength));
    }

    public static <B extends FriendlyByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<? super B, V> codec) {
        return StreamCodec.of((buf, v) -> {
            buf.writeBoolean(v.isPresent());
            v.ifPresent(x -> codec.encode(buf, x));
        }, buf -> buf.readBoolean() ? Optional.of(codec.decode(buf)) : Optional.empty());
    }

    public static <B extends FriendlyByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(
            IntFunction<C> factory, StreamCodec<? super B, V> element) {
        return StreamCodec.of((buf, c) -> {
            buf.writeVarInt(c.size());
            for (V v : c) element.encode(buf, v);
        }, buf -> {
            int n = buf.readVarInt();
            C c = factory.apply(n);
            for (int i = 0; i < n; i++) c.add(element.decode(buf));
            return c;
        });
    }

    public static <B extends FriendlyByteBuf, V> StreamCodec<B, List<V>> list(StreamCodec<? super B, V> element) {
        return collection(ArrayList::new, element);
    }

    public static <B extends FriendlyByteBuf, V> java.util.function.Function<StreamCodec<? super B, V>, StreamCodec<B, List<V>>> list() {
        return ByteBufCodecs::list;
    }

    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(ResourceKey<? extends Registry<T>> registryKey) {
        return StreamCodec.of((buf, v) -> buf.writeIdentifier(registryOf(buf, registryKey).getKey(v)),
                buf -> registryOf(buf, registryKey).getValue(buf.readIdentifier()));
    }

    public static <T> StreamCodec<RegistryFriendlyByteBuf, Holder<T>> holderRegistry(ResourceKey<? extends Registry<T>> registryKey) {
        return StreamCodec.of((buf, h) -> buf.writeIdentifier(h.unwrapKey().map(ResourceKey::identifier)
                        .orElseGet(() -> registryOf(buf, registryKey).getKey(h.value()))),
                buf -> {
                    Identifier id = buf.readIdentifier();
                    return registryOf(buf, registryKey).get(id)
                            .<Holder<T>>map(r -> r)
                            .orElseThrow(() -> new IllegalStateException("Unknown " + registryKey.identifier() + " entry " + id));
                });
    }

    private static <T> Registry<T> registryOf(RegistryFriendlyByteBuf buf, ResourceKey<? extends Registry<T>> key) {
        if (buf.registryAccess() != null) {
            Optional<Registry<T>> r = buf.registryAccess().lookup(key);
            if (r.isPresent()) return r.get();
        }
        Registry<T> builtIn = BuiltInRegistries.lookup(key);
        if (builtIn == null) throw new IllegalStateException("Unknown registry " + key.identifier());
        return builtIn;
    }
}
