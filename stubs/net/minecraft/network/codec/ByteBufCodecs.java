// Stand-in for Minecraft's ByteBufCodecs: the int stream codec.
package net.minecraft.network.codec;

public interface ByteBufCodecs {
    StreamCodec<Object, Integer> INT = new StreamCodec<>() {
    };
}
