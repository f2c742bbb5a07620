// Stand-in for Minecraft's LivingEntity: players are the only living entities here, so Player holds
// their state.
package net.minecraft.world.entity;

public abstract class LivingEntity extends Entity {
}
