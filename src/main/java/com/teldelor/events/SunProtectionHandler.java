/*
 * Lowers sun-related damage for vampire players who wear the ring in a Curios ring slot, and at
 * ring level 5 or higher strips a set of negative effects while they stand in sunlight. Both event
 * handlers run the same gate: the player must be a vampire, the ring must be found by
 * findEquippedRing, and isInSun must hold. The damage handler reads the ring's level and stars and
 * scales the incoming amount by calculateReduction. The tick handler uses only the level. No state
 * is kept between events; every call re-reads the Curios slots and the world.
 */
package com.teldelor.events;

import com.teldelor.compat.VampirismCompat;
import com.teldelor.items.RingOfEternalDuskItem;
import com.teldelor.registry.ModItems;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class SunProtectionHandler {
    
    
    /**
     * Intercept sun damage and reduce it based on Ring level and stars.
     */
    @SubscribeEvent
    public void onDamage(LivingIncomingDamageEvent event) {
        // Only players are handled; the pattern binds the player for the rest of the method.
        if (!(event.getEntity() instanceof Player player)) return;

        
        // Only process vampires
        if (!VampirismCompat.isVampire(player)) return;
        
        // Check if damage is from sun
        DamageSource source = event.getSource();
        // Damage counts as sun damage if it has one of three fire-related vanilla types, or if its
        // message id contains "sun" or "vampirism".
        boolean isSunDamage = source.is(DamageTypes.IN_FIRE) || 
                             source.is(DamageTypes.ON_FIRE) ||
                             source.is(DamageTypes.HOT_FLOOR) || // Ground burning
                             source.getMsgId().contains("sun") ||
                             source.getMsgId().contains("vampirism"); // Vampirism specific
        
        if (!isSunDamage) return;
        
        // Find Ring of Eternal Dusk in Curios
        ItemStack ringStack = findEquippedRing(player);
        
        // Null means there is no Curios inventory, no "ring" slot type, or no ring in any ring
        // slot, so the damage stays unchanged.
        if (ringStack == null) return;
        
        // Check if in sun (daylight + sky visibility)
        if (!isInSun(player)) return;
        
        // Calculate reduction
        int ringLevel = RingOfEternalDuskItem.getRingLevel(ringStack);
        // Level and stars read as 0 when the stack lacks them, which still gives a base reduction
        // of 0.2.
        int stars = RingOfEternalDuskItem.getRingStars(ringStack);
        
        // Example: level 3 with 2 stars gives 0.2 + 0.45 + 0.04 = 0.69, so 10 damage becomes 3.1.
        float reduction = RingOfEternalDuskItem.calculateReduction(ringLevel, stars);
        
        // Apply reduction
        if (reduction >= 1.0f) {
            // calculateReduction caps its result at 1.0, so this branch means full immunity. Level
            // 6 with no stars reaches 1.1 and is capped.
            event.setAmount(0);
        } else {
            // Keeps the remaining fraction of the damage; a reduction of 0.95 leaves 5% of it.
            event.setAmount(event.getAmount() * (1.0f - reduction));
        }
    }
    
    /**
     * Remove negative status effects (Weakness, Slowness, etc.) while in the sun.
     * Only active if the Ring is at Level 5 or higher.
     */
    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Client-side ticks return at once, so effects are removed only on the server's copy of
        // the player.
        if (player.level().isClientSide) return;
        
        // Check if vampire
        if (!VampirismCompat.isVampire(player)) return;
        
        // Check if in sun
        if (!isInSun(player)) return;
        
        // Find ring
        ItemStack ringStack = findEquippedRing(player);
        if (ringStack == null) return;
        
        // Check level
        int ringLevel = RingOfEternalDuskItem.getRingLevel(ringStack);
        // Below level 5 the ring only reduces damage through onDamage, and this handler does
        // nothing.
        if (ringLevel < 5) return;
        
        // Block specific negative effects
        removeEffectIfPresent(player, MobEffects.WEAKNESS);
        // The check repeats every tick, so an effect reapplied while the conditions hold is
        // removed again on the next tick.
        removeEffectIfPresent(player, MobEffects.MOVEMENT_SLOWDOWN);
        removeEffectIfPresent(player, MobEffects.BLINDNESS);
        removeEffectIfPresent(player, MobEffects.POISON);
        removeEffectIfPresent(player, MobEffects.WITHER);
        removeEffectIfPresent(player, MobEffects.CONFUSION);
    }
    
    private void removeEffectIfPresent(Player player, Holder<MobEffect> effect) {
        // The hasEffect guard means removeEffect is called only for effects the player actually
        // has.
        if (player.hasEffect(effect)) {
            player.removeEffect(effect);
        }
    }

    private ItemStack findEquippedRing(Player player) {
        // Calls the Curios API directly rather than through the reflective fallback in
        // CuriosCompat.
        Optional<ICuriosItemHandler> curiosOpt = CuriosApi.getCuriosInventory(player);
        if (curiosOpt.isEmpty()) return null;
        
        ICuriosItemHandler curios = curiosOpt.get();
        // Only the slot type with identifier "ring" is searched, the same identifier that canEquip
        // on the ring accepts.
        Optional<ICurioStacksHandler> ringHandlerOpt = curios.getStacksHandler("ring");
        
        if (ringHandlerOpt.isEmpty()) return null;
        
        ICurioStacksHandler ringHandler = ringHandlerOpt.get();
        IDynamicStackHandler stacks = ringHandler.getStacks();
        
        // Returns the first match in slot order, so with two rings equipped only the earlier
        // slot's stack is used.
        for (int i = 0; i < stacks.getSlots(); i++) {
            ItemStack stack = stacks.getStackInSlot(i);
            if (stack.is(ModItems.RING.get())) {
                return stack;
            }
        }
        return null;
    }
    
    private boolean isInSun(Player player) {
        // Both conditions must hold: daytime, and open sky at the player's block position. Under a
        // roof or at night this returns false, and weather is not checked.
        return player.level().isDay() && player.level().canSeeSky(player.blockPosition());
    }
}
