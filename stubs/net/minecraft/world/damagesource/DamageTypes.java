// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

/**
 * Plain strings stand in for damage type keys.
 */
public class DamageTypes {
    public static final String IN_FIRE = "inFire";
    public static final String ON_FIRE = "onFire";
    public static final String HOT_FLOOR = "hotFloor";
    public static final String MAGIC = "magic";
    public static final String INDIRECT_MAGIC = "indirectMagic";
}
