package com.teldelor.compat;

import de.teamlapen.vampirism.api.VampirismAPI;
import de.teamlapen.vampirism.api.entity.player.vampire.IVampirePlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;

/**
 * Every Vampirism call here is behind isVampirismLoaded, so the Vampirism API is only touched when
 * that mod is present.
 */
public class VampirismCompat {
    
    /**
     * Check if Vampirism is loaded.
     */
    public static boolean isVampirismLoaded() {
        return ModList.get().isLoaded("vampirism");
    }
    
    /**
     * Check if a player is a vampire (level > 0).
     */
    public static boolean isVampire(Player player) {
        return getVampireLevel(player) > 0;
    }
    
    /**
     * Get the player's vampire level (0 if Vampirism is not loaded).
     */
    public static int getVampireLevel(Player player) {
        // Without Vampirism every player is level 0, which makes isVampire false.
        if (!isVampirismLoaded()) return 0;
        
        IVampirePlayer vamp = VampirismAPI.vampirePlayer(player);
        return vamp.getLevel();
    }
    
    /**
     * Check if a player belongs to the Vampire faction.
     * Uses reflection to look up the faction handler and faction IDs.
     */
    public static boolean isVampireFaction(Player player) {
        if (!isVampirismLoaded()) return false;
        
        // Any missing class or method, or a failed invoke, lands in the catch and yields false.
        try {
            // Use reflection to get the faction player handler
            Class<?> vampAPI = Class.forName("de.teamlapen.vampirism.api.VampirismAPI");
            Method factionHandlerMethod = vampAPI.getMethod("factionPlayerHandler", Player.class);
            Object factionHandler = factionHandlerMethod.invoke(null, player);
            
            // A null from any lookup step means no faction, so the answer is false.
            if (factionHandler == null) return false;
            
            // Call getCurrentFaction() - may return null if not in a faction
            Method getCurrentFaction = factionHandler.getClass().getMethod("getCurrentFaction");
            Object faction = getCurrentFaction.invoke(factionHandler);
            
            if (faction == null) return false;
            
            // Call getID() on the faction
            Method getID = faction.getClass().getMethod("getID");
            Object factionID = getID.invoke(faction);
            
            // Get ModFactions.VAMPIRE and compare IDs
            Class<?> modFactionsClass = Class.forName("de.teamlapen.vampirism.core.ModFactions");
            Field vampireFactionField = modFactionsClass.getField("VAMPIRE");
            Object vampireFaction = vampireFactionField.get(null);
            // This reuses the getID method taken from the player's faction class. If the vampire
            // faction's class differs, the invoke throws and the result is false.
            Object vampireID = getID.invoke(vampireFaction);
            
            // The IDs are compared with equals, so the two faction objects need not be the same
            // instance.
            return factionID.equals(vampireID);
            
        } catch (Exception e) {
            // Reflection failed - treat as not a vampire faction member
            return false;
        }
    }
}
