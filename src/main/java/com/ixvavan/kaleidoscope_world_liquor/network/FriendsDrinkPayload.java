/*
 * Clientbound payload that carries parallel arrays of entity ids and durations, where index i of
 * each array describes the same entity. A hand-written codec writes the entry count and then the
 * pairs, and the type id identifies the payload when it is registered and received.
 */
package com.ixvavan.kaleidoscope_world_liquor.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record FriendsDrinkPayload(int[] entityIds, int[] durations) implements CustomPacketPayload {
    public static final Type<FriendsDrinkPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("kaleidoscope_world_liquor", "friends_drink"));

    /**
     * Wire layout is a varint count followed by alternating varint id and duration. For example,
     * ids {5, 9} with durations {200, 40} encode as 2, 5, 200, 9, 40.
     */
    public static final StreamCodec<FriendlyByteBuf, FriendsDrinkPayload> CODEC =
            new StreamCodec<>() {
                @Override
                public FriendsDrinkPayload decode(FriendlyByteBuf buf) {
                    int count = buf.readVarInt();
                    int[] ids = new int[count];
                    int[] durations = new int[count];
                    for (int i = 0; i < count; i++) {
                        ids[i] = buf.readVarInt();
                        durations[i] = buf.readVarInt();
                    }

                    return new FriendsDrinkPayload(ids, durations);
                }

                @Override
                public void encode(FriendlyByteBuf buf, FriendsDrinkPayload payload) {
                    // The count comes from entityIds, so durations must have at least that many
                    // elements.
                    buf.writeVarInt(payload.entityIds.length);
                    for (int i = 0; i < payload.entityIds.length; i++) {
                        buf.writeVarInt(payload.entityIds[i]);
                        buf.writeVarInt(payload.durations[i]);
                    }
                }
            };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
