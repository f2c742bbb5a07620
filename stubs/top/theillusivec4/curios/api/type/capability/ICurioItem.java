// Stand-in for Curios' ICurioItem.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

/**
 * Abstract here, whereas Curios gives these methods default bodies.
 */
public interface ICurioItem {
    boolean canEquip(SlotContext slotContext, ItemStack stack);
    boolean canUnequip(SlotContext slotContext, ItemStack stack);
    void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack);
    void curioTick(SlotContext slotContext, ItemStack stack);
}
