// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.util.ArrayDeque;

import net.minecraft.core.BlockPos;

/**
 * Queues BlockPos objects and no bytes.
 */
public class RegistryFriendlyByteBuf {
    private final ArrayDeque<BlockPos> positions = new ArrayDeque<>();

    public void writeBlockPos(BlockPos pos) { positions.add(pos); }
    public BlockPos readBlockPos() { return positions.remove(); }
}
