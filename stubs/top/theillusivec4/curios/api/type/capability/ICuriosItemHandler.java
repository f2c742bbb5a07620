// Stand-in for Curios' ICuriosItemHandler: an entity's curio slots by identifier.
package top.theillusivec4.curios.api.type.capability;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public interface ICuriosItemHandler {
    Optional<ICurioStacksHandler> getStacksHandler(String identifier);

    /** Wears the stack in the first empty slot whose item's canEquip allows it; false if none does. */
    boolean equip(ItemStack stack);

    /** Takes the worn stack out of the named slot if its item's canUnequip allows; else empty. */
    ItemStack unequip(String identifier);

    /** Calls onEquip for each slot whose stack changed, then curioTick for each worn curio. */
    void tick();
}
