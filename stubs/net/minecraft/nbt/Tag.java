// Stand-in for Minecraft's Tag: the NBT type ids that callers name.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_COMPOUND = 10;
}
