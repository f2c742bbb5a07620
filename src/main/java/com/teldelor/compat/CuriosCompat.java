package com.teldelor.compat;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Compatibility layer for Curios API.
 */
public class CuriosCompat {
    
    /**
     * Check whether the player has a Curios inventory; without Curios, fall back
     * to searching the player's inventory for the ring.
     */
    public static boolean hasRing(Player player, ItemStack ring) {
        // Curios is looked up by name so this class loads without Curios. Any failure, including a
        // missing class, falls back to a plain inventory search.
        try {
            Class<?> api = Class.forName("top.theillusivec4.curios.api.CuriosApi");
            Object inv = api.getMethod("getCuriosInventory", Player.class).invoke(null, player);
            return inv != null; // Simplified check
        } catch (Exception e) {
            return player.getInventory().contains(ring);
        }
    }
}
