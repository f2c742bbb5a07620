// Stand-in for the Curios mod: ticks each player's worn curios after the player's tick.
package top.theillusivec4.curios;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import top.theillusivec4.curios.api.CuriosApi;

@Mod("curios")
public class Curios {
    public Curios() {
        NeoForge.EVENT_BUS.addListener(PlayerTickEvent.Post.class,
                event -> CuriosApi.getCuriosInventory(event.getEntity()).ifPresent(inventory -> inventory.tick()));
    }
}
