// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.util.ArrayDeque;

import net.minecraft.core.BlockPos;

public class RegistryFriendlyByteBuf {
    private final ArrayDeque<Integer> data = new ArrayDeque<>();

    public void writeBlockPos(BlockPos pos) {
        data.add(pos.getX());
        data.add(pos.getY());
        data.add(pos.getZ());
    }

    public BlockPos readBlockPos() { return new BlockPos(data.remove(), data.remove(), data.remove()); }
}
