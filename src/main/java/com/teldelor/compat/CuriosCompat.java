package com.teldelor.compat;

import java.util.Optional;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Compatibility layer for Curios API.
 */
public class CuriosCompat {
    
    /**
     * Check whether the player wears the ring in a Curios slot; without Curios, fall back
     * to searching the player's inventory for the ring.
     */
    public static boolean hasRing(Player player, ItemStack ring) {
        // Curios is looked up by name so this class loads without Curios. Any failure, including a
        // missing class, falls back to a plain inventory search.
        try {
            Class<?> api = Class.forName("top.theillusivec4.curios.api.CuriosApi");
            Object inv = api.getMethod("getCuriosInventory", Player.class).invoke(null, player);
            Object handler = ((Optional<?>) inv).orElseThrow();
            return (boolean) Class.forName("top.theillusivec4.curios.api.type.capability.ICuriosItemHandler")
                    .getMethod("isEquipped", Item.class).invoke(handler, ring.getItem());
        } catch (Exception e) {
            return player.getInventory().contains(ring);
        }
    }
}
