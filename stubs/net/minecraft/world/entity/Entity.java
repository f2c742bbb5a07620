// Stand-in for Minecraft's Entity: players are the only entities here, so Player holds their state.
package net.minecraft.world.entity;

public abstract class Entity {
}
