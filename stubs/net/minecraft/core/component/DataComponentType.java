// Stand-in for Minecraft's DataComponentType, which is also its own builder here.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.codec.StreamCodec;

public class DataComponentType<T> {
    private Codec<T> codec;

    public static <T> DataComponentType<T> builder() { return new DataComponentType<>(); }
    public DataComponentType<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
    /**
     * The stream codec is ignored here.
     */
    public DataComponentType<T> networkSynchronized(StreamCodec<?, T> streamCodec) { return this; }
    public DataComponentType<T> build() { return this; }
    public boolean isPersistent() { return codec != null; }
}
