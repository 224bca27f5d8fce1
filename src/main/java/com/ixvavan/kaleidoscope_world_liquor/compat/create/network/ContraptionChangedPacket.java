/*
 * Clientbound change of one entry in a contraption's block map: the contraption entity's id, the
 * local position, the new block state (as its global state id) and the block entity NBT stored
 * with it, if any. The client writes the same entry into its copy of the contraption.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.create.network;

import com.ixvavan.kaleidoscope_world_liquor.compat.create.ContraptionDataSync;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ContraptionChangedPacket(int entityId, BlockPos localPos, BlockState state, Optional<CompoundTag> nbt)
        implements CustomPacketPayload {
    public static final Type<ContraptionChangedPacket> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("kaleidoscope_world_liquor", "contraption_changed"));

    private static final StreamCodec<FriendlyByteBuf, BlockState> STATE_CODEC =
            ByteBufCodecs.VAR_INT.map(Block::stateById, Block::getId);

    public static final StreamCodec<FriendlyByteBuf, ContraptionChangedPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, ContraptionChangedPacket::entityId,
            BlockPos.STREAM_CODEC, ContraptionChangedPacket::localPos,
            STATE_CODEC, ContraptionChangedPacket::state,
            ByteBufCodecs.OPTIONAL_COMPOUND_TAG, ContraptionChangedPacket::nbt,
            ContraptionChangedPacket::new);

    public static void onHandle(ContraptionChangedPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            Entity entity = context.player().level().getEntity(packet.entityId());
            // The client may not have the contraption (yet); then there is nothing to change.
            if (entity instanceof AbstractContraptionEntity contraption && contraption.getContraption() != null) {
                ContraptionDataSync.updateContraptionDataLocally(contraption, packet.localPos(),
                        new StructureTemplate.StructureBlockInfo(packet.localPos(), packet.state(), packet.nbt().orElse(null)));
            }
        });
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
