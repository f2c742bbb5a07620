// Stand-in for Curios' CuriosApi.
package top.theillusivec4.curios.api;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.google.gson.*;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.neoforged.fml.ModList;
import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.api.type.inventory.*;

public class CuriosApi {
    private static final Map<Player, ICuriosItemHandler> INVENTORIES = new HashMap<>();

    public static Optional<ICuriosItemHandler> getCuriosInventory(Player player) {
        // Always present here and kept per player for good; Curios gives an empty result for
        // entities without curio inventories.
        return Optional.of(INVENTORIES.computeIfAbsent(player, CuriosInventory::new));
    }

    /** The player slots in the loaded mods' curios/entities files. */
    private static List<String> playerSlots() {
        List<String> slots = new ArrayList<>();
        try {
            for (String modId : ModList.get().getModIds()) {
                for (URL url : Collections.list(CuriosApi.class.getClassLoader().getResources("data/" + modId + "/curios/entities"))) {
                    try (Stream<Path> files = Files.list(Path.of(url.toURI()))) {
                        for (Path file : files.sorted().toList()) {
                            try (Reader reader = Files.newBufferedReader(file)) {
                                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                                if (json.get("entities").toString().contains("player")) {
                                    json.getAsJsonArray("slots").forEach(slot -> slots.add(slot.getAsString()));
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return slots;
    }

    private static class CuriosInventory implements ICuriosItemHandler {
        private final Player player;
        private final Map<String, Stacks> handlers = new LinkedHashMap<>();

        CuriosInventory(Player player) {
            this.player = player;
            playerSlots().forEach(slot -> handlers.put(slot, new Stacks()));
        }

        @Override
        public Optional<ICurioStacksHandler> getStacksHandler(String identifier) { return Optional.ofNullable(handlers.get(identifier)); }

        @Override
        public boolean equip(ItemStack stack) {
            for (Map.Entry<String, Stacks> handler : handlers.entrySet()) {
                if (handler.getValue().stack.isEmpty() && stack.getItem() instanceof ICurioItem curio
                        && curio.canEquip(new SlotContext(handler.getKey(), player, 0), stack)) {
                    handler.getValue().stack = stack;
                    return true;
                }
            }
            return false;
        }

        @Override
        public ItemStack unequip(String identifier) {
            Stacks stacks = handlers.get(identifier);
            ItemStack worn = stacks.stack;
            if (worn.isEmpty() || !((ICurioItem) worn.getItem()).canUnequip(new SlotContext(identifier, player, 0), worn)) {
                return ItemStack.EMPTY;
            }
            stacks.stack = ItemStack.EMPTY;
            return worn;
        }

        @Override
        public boolean isEquipped(Item item) { return handlers.values().stream().anyMatch(stacks -> stacks.stack.is(item)); }

        @Override
        public void tick() {
            handlers.forEach((identifier, stacks) -> {
                SlotContext context = new SlotContext(identifier, player, 0);
                if (stacks.stack.getItem() instanceof ICurioItem curio) {
                    if (stacks.stack != stacks.previous) curio.onEquip(context, stacks.previous, stacks.stack);
                    curio.curioTick(context, stacks.stack);
                }
                stacks.previous = stacks.stack;
            });
        }
    }

    private static class Stacks implements ICurioStacksHandler, IDynamicStackHandler {
        private ItemStack stack = ItemStack.EMPTY;
        private ItemStack previous = ItemStack.EMPTY;

        public IDynamicStackHandler getStacks() { return this; }
        /**
         * Every slot type holds one stack here; Curios sizes each from its slot data.
         */
        public int getSlots() { return 1; }
        public ItemStack getStackInSlot(int slot) { return stack; }
    }
}
