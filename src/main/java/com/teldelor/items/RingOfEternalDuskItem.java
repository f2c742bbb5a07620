/*
 * Defines the ring item for Curios ring slots. The ring stores its level, max level and star count
 * as data components on the ItemStack, and each one reads as 0 when it is absent. When equipped,
 * and then once per second while worn, the ring compares its level with the wearer's Vampirism
 * level and only ever raises its own level to match. On a rise during wear it also plays feedback.
 * calculateReduction turns level and stars into a sun-damage fraction, which the tooltip shows and
 * SunProtectionHandler applies. This class reads the star count but never changes it.
 */
package com.teldelor.items;

import com.teldelor.compat.VampirismCompat;
import com.teldelor.registry.ModDataComponents;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class RingOfEternalDuskItem extends Item implements ICurioItem {

    public RingOfEternalDuskItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Only the "ring" slot type accepts this item.
        return "ring".equals(slotContext.identifier());
    }

    @Override
    public boolean canUnequip(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        // Non-player wearers are ignored.
        if (slotContext.entity() instanceof Player player) {
            // Only process if Vampirism is loaded
            if (!VampirismCompat.isVampirismLoaded()) {
                return;
            }
            
            int playerLevel = VampirismCompat.getVampireLevel(player);
            // An unbound ring reads level 0, so any vampire of level 1 or above binds it here.
            int currentRingLevel = getRingLevel(stack);
            
            // Rank Up if player is stronger
            if (playerLevel > currentRingLevel) {
                // The level only moves upward; if the player's level later drops, the ring keeps
                // the higher value. Max level is set to the same value.
                setRingLevel(stack, playerLevel);
                setMaxRingLevel(stack, playerLevel);
            }
        }
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // The work runs only on game ticks divisible by 20, about once per second. onEquip handles
        // the first binding without waiting for this.
        if (slotContext.entity() instanceof Player player) {
            // Check every 20 ticks (1 second)
            if (player.level().getGameTime() % 20L != 0L) return;

            // Require Vampirism to be loaded
            if (!VampirismCompat.isVampirismLoaded()) {
                return;
            }

            int playerLevel = VampirismCompat.getVampireLevel(player);
            int currentRingLevel = getRingLevel(stack);

            // Rank Up
            if (playerLevel > currentRingLevel) {
                setRingLevel(stack, playerLevel);
                setMaxRingLevel(stack, playerLevel);
                // The message goes out only on a rank-up during wear, not when binding through
                // onEquip.
                player.sendSystemMessage(Component.literal("§5§oYour Ring of Eternal Dusk has grown stronger..."));
                
                // Visual & Audio Effects
                for (int i = 0; i < 20; i++) {
                    // The offsets spread 20 particles over a 2-by-2 area centred on the player and
                    // from foot height up to 2 blocks above.
                    double offsetX = (player.getRandom().nextDouble() - 0.5) * 2;
                    double offsetY = player.getRandom().nextDouble() * 2;
                    double offsetZ = (player.getRandom().nextDouble() - 0.5) * 2;
                    player.level().addParticle(
                        ParticleTypes.WITCH,
                        player.getX() + offsetX, player.getY() + offsetY, player.getZ() + offsetZ,
                        0, 0.1, 0
                    );
                }
                // Two sounds layer on each other: a quieter level-up sound and a low-pitched
                // chime.
                player.playSound(SoundEvents.PLAYER_LEVELUP, 0.5f, 0.8f);
                player.playSound(SoundEvents.AMETHYST_BLOCK_CHIME, 1.0f, 0.5f);
            }
        }
    }
    
    // Getters and Setters using Data Components
    
    public static int getRingLevel(ItemStack stack) {
        // A missing component reads as 0, which the tooltip treats as unbound.
        return stack.getOrDefault(ModDataComponents.RING_LEVEL.get(), 0);
    }
    
    public static int getMaxRingLevel(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.RING_MAX_LEVEL.get(), 0);
    }
    
    public static int getRingStars(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.RING_STARS.get(), 0);
    }
    
    public static void setRingLevel(ItemStack stack, int level) {
        stack.set(ModDataComponents.RING_LEVEL.get(), level);
    }
    
    public static void setMaxRingLevel(ItemStack stack, int level) {
        stack.set(ModDataComponents.RING_MAX_LEVEL.get(), level);
    }
    
    public static void setRingStars(ItemStack stack, int stars) {
        stack.set(ModDataComponents.RING_STARS.get(), stars);
    }
    
    /**
     * Calculate sun damage reduction percentage.
     * Formula: BaseReduction = 0.2 + (Level * 0.15).
     * Star Bonus: +2% per star.
     * Capped at 100%.
     */
    public static float calculateReduction(int level, int stars) {
        // Example: level 4 gives 0.2 + 0.6 = 0.8, and 3 stars add 0.06 for 0.86. Level 0 still
        // yields 0.2.
        float base = 0.2f + (level * 0.15f);
        float starBonus = stars * 0.02f;
        // The cap means level 6 or higher, or level 5 with at least 3 stars, gives full reduction.
        return Math.min(base + starBonus, 1.0f);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        int level = getRingLevel(stack);
        int maxLevel = getMaxRingLevel(stack);
        int stars = getRingStars(stack);
        
        // Stars
        if (stars > 0) {
            // The "§6" prefix colours the star line gold.
            StringBuilder starString = new StringBuilder("§6");
            // One star glyph is appended per star, so 3 stars show as three glyphs.
            for (int i = 0; i < stars; i++) {
                starString.append("★");
            }
            tooltipComponents.add(Component.literal(starString.toString()));
        }
        
        // Level info
        if (level > 0) {
            tooltipComponents.add(Component.literal("§7Vampire Level: §5" + level));
            // The max line appears only when the stored max exceeds the current level.
            if (maxLevel > level) {
                tooltipComponents.add(Component.literal("§8(Max: " + maxLevel + ")"));
            }
        } else {
            // Level 0 means the ring has never been bound, and the reduction line below still
            // shows the base 20%.
            tooltipComponents.add(Component.literal("§7§oUnbound - equip as a vampire to awaken"));
        }
        
        // Effect
        float reduction = calculateReduction(level, stars);
        // The int cast drops any fraction instead of rounding the percentage.
        tooltipComponents.add(Component.literal("§7Sun Damage Reduction: §a" + (int)(reduction * 100) + "%"));
        
        if (stars >= 5) {
            // Shown only at five or more stars.
            tooltipComponents.add(Component.literal("§5§kA§r §dAscended Artifact §5§kA"));
        }
        
        // The superclass is called last, so any base tooltip lines follow these.
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
