// Stand-in for Minecraft's StreamCodec: marks how a value is sent over the network.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
}
