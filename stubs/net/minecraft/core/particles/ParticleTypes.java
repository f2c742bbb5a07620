// Stand-in for Minecraft's ParticleTypes: particle kinds by name.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String WITCH = "witch";
}
