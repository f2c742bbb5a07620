package com.teldelor.compat;

import com.teldelor.party.PartyManager;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Compatibility layer for Iron's Spells 'n Spellbooks.
 * Prevents damage between allied players when attacked by magic.
 */
public class IronsSpellsCompat {

    private static final String MOD_ID = "irons_spellbooks";

    /**
     * Check if Iron's Spells 'n Spellbooks is loaded.
     */
    public static boolean isIronsSpellsLoaded() {
        return ModList.get().isLoaded(MOD_ID);
    }

    /**
     * Handle incoming damage - prevent allies from damaging each other with magic.
     */
    @SubscribeEvent
    public void onSpellDamage(LivingIncomingDamageEvent event) {
        // This runs for every incoming damage event, so it returns early when Iron's Spells is
        // absent.
        if (!isIronsSpellsLoaded()) {
            return;
        }

        DamageSource source = event.getSource();
        Entity attacker = source.getEntity();
        LivingEntity target = event.getEntity();

        // Check if attacker is a player and target is a player
        if (attacker instanceof Player attackerPlayer && target instanceof Player targetPlayer) {
            // Check if damage is from magic
            if (!isMagicDamage(source)) {
                // Non-magic damage between allied players is left unchanged.
                return;
            }

            // Prevent damage between allies
            if (PartyManager.areAllied(attackerPlayer, targetPlayer)) {
                // The amount is zeroed as well as canceled, so any listener that still sees the
                // event reads no damage.
                event.setAmount(0.0f);
                event.setCanceled(true);
            }
        }
    }

    /**
     * Check if the damage source is from magic/Iron's Spells.
     */
    private boolean isMagicDamage(DamageSource source) {
        // Matching is by substring of the message id, so any damage type from any mod whose id
        // contains "magic" or "spell" counts, alongside the vanilla magic types.
        String msgId = source.getMsgId();
        return msgId.contains("irons_spellbooks") ||
               msgId.contains("magic") ||
               msgId.contains("spell") ||
               source.is(DamageTypes.MAGIC) ||
               source.is(DamageTypes.INDIRECT_MAGIC);
    }
}
