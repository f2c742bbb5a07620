// Stand-in for Minecraft's InteractionResult: how a use of a block ended.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS }
