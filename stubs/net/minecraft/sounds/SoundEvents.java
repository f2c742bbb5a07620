// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

/**
 * Sounds are plain strings here.
 */
public class SoundEvents {
    public static final String PLAYER_LEVELUP = "entity.player.levelup";
    public static final String AMETHYST_BLOCK_CHIME = "block.amethyst_block.chime";
}
