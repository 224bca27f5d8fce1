// Stand-in for Kaleidoscope Contraption's block removal sync: tells tracking clients which contraption blocks went (plain, for running the mod here).
package com.sshakusora.kaleidoscope_contraption.network;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.sshakusora.kaleidoscope_contraption.KaleidoscopeContraption;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record BlockRemovalPayload(int entityId, AABB bounds, List<BlockPos> positions) implements CustomPacketPayload {
    public static final Type<BlockRemovalPayload> TYPE =
            CustomPacketPayload.createType(KaleidoscopeContraption.MOD_ID + ":block_removal");
    public static final StreamCodec<RegistryFriendlyByteBuf, BlockRemovalPayload> STREAM_CODEC =
            StreamCodec.ofMember(BlockRemovalPayload::write, BlockRemovalPayload::read);

    private void write(RegistryFriendlyByteBuf buf) {
        buf.writeVarInt(entityId);
        buf.writeDouble(bounds.minX);
        buf.writeDouble(bounds.minY);
        buf.writeDouble(bounds.minZ);
        buf.writeDouble(bounds.maxX);
        buf.writeDouble(bounds.maxY);
        buf.writeDouble(bounds.maxZ);
        buf.writeVarInt(positions.size());
        for (BlockPos pos : positions) {
            buf.writeBlockPos(pos);
        }
    }

    private static BlockRemovalPayload read(RegistryFriendlyByteBuf buf) {
        int entityId = buf.readVarInt();
        AABB bounds = new AABB(buf.readDouble(), buf.readDouble(), buf.readDouble(),
                buf.readDouble(), buf.readDouble(), buf.readDouble());
        int count = buf.readVarInt();
        List<BlockPos> positions = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            positions.add(buf.readBlockPos());
        }
        return new BlockRemovalPayload(entityId, bounds, positions);
    }

    @Override
    public Type<BlockRemovalPayload> type() {
        return TYPE;
    }

    // On the client: the same blocks leave the client's copy of the contraption.
    public static void handle(BlockRemovalPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() == null) {
                return;
            }
            Entity entity = context.player().level().getEntity(payload.entityId());
            if (entity instanceof AbstractContraptionEntity contraptionEntity && contraptionEntity.getContraption() != null) {
                for (BlockPos pos : payload.positions()) {
                    contraptionEntity.getContraption().getBlocks().remove(pos);
                }
                contraptionEntity.getContraption().bounds = payload.bounds();
            }
        });
    }
}
