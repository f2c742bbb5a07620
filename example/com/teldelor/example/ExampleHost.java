/*
 * Runs a scripted session of the mods in a console: `main` loads the mods, leaving out any named
 * after `--without`, builds one server, and feeds each non-blank line of standard input to
 * `runAndReport`. A line's first word is either a host command (join, quit, time, reload, tick,
 * tab) or a player name. After a player name comes a slash command or a player action. After every
 * line, each player's collected messages and sounds are printed and cleared, along with closed
 * menus and the first queued particle with its count, so each report covers just that line.
 */
package com.teldelor.example;

import java.io.*;
import java.util.*;

import javax.imageio.ImageIO;

import de.teamlapen.vampirism.api.VampirismAPI;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModList;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/** Loads the mods, starts a server and runs one action a line from standard input. */
public class ExampleHost {
    /**
     * Built when the host is constructed, which `main` does only after `ModList` has loaded the
     * mods; every action and report uses this one server.
     */
    private final MinecraftServer server = new MinecraftServer();
    /**
     * The server's level: blocks, day time and the particle list that `runAndReport` prints and
     * clears all live here.
     */
    private final Level level = server.getLevel();

    /**
     * Reads arguments in pairs and keeps the second word of each `--without` pair, so `--without
     * curios` excludes curios; a lone trailing argument and any other pair are ignored.
     */
    public static void main(String[] args) throws Exception {
        List<String> without = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--without")) without.add(args[i + 1]);
        }
        ModList.get().load(without.toArray(String[]::new));
        System.out.println("mods: " + ModList.get().getModIds());
        ExampleHost host = new ExampleHost();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads until end of input; lines are trimmed, and blank lines produce no output at all.
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) host.runAndReport(line.trim());
        }
    }

    /**
     * Any exception from the action is printed as "error: " plus its message rather than ending
     * the loop, so a later line still runs; for example "ghost give ring" prints "error: ghost is
     * not online".
     */
    private void runAndReport(String line) {
        System.out.println("> " + line);
        // Snapshot taken before the action, so "menu closed" is printed only for players who had a
        // menu open before it and have none after; a player who joined during the action is never
        // in this list.
        List<ServerPlayer> inMenus = server.getPlayerList().getPlayers().stream().filter(p -> p.containerMenu != null).toList();
        try {
            run(line.split("\\s+"), line);
        } catch (Exception e) {
            System.out.println("error: " + e.getMessage());
        }
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            String name = "[" + player.getName().getString() + "] ";
            // The pattern drops each § and the character after it, so "§aParty created: Solo"
            // prints as "Party created: Solo".
            player.messages.forEach(message -> System.out.println(name + message.replaceAll("§.", "")));
            player.sounds.forEach(sound -> System.out.println(name + "sound " + sound));
            player.messages.clear();
            player.sounds.clear();
            if (inMenus.contains(player) && player.containerMenu == null) System.out.println(name + "menu closed");
        }
        // Only the first particle is shown, followed by the total count, for example "particles:
        // <first> x20"; the list is then cleared for the next line.
        if (!level.particles.isEmpty()) System.out.println("particles: " + level.particles.get(0) + " x" + level.particles.size());
        level.particles.clear();
    }

    /**
     * The whole line is passed along with the split words so that a slash command keeps its text
     * exactly as typed.
     */
    private void run(String[] words, String line) throws Exception {
        switch (words[0]) {
            case "join" -> server.getPlayerList().add(new ServerPlayer(server, words[1]));
            case "quit" -> server.getPlayerList().remove(player(words[1]));
            // Only the word "night" selects 13000; any other word sets 1000.
            case "time" -> level.setDayTime(words[1].equals("night") ? 13000 : 1000);
            case "reload" -> server.reload();
            case "tick" -> {
                // With no count, runs one tick; "tick 20" runs twenty, and zero or a negative
                // count runs none.
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) server.tick();
            }
            case "tab" -> {
                for (ResourceLocation id : Registries.CREATIVE_MODE_TAB.keySet()) {
                    CreativeModeTab tab = Registries.CREATIVE_MODE_TAB.get(id);
                    List<String> names = tab.getDisplayItems().stream().map(s -> s.getHoverName().getString()).toList();
                    System.out.println("tab " + tab.getDisplayName().getString() + ": " + String.join(", ", names));
                }
            }
            default -> {
                ServerPlayer player = player(words[0]);
                // The command is the text after the first '/', so "ann /party create Crew" runs
                // "party create Crew" as ann.
                if (words[1].startsWith("/")) server.runCommand(player, line.substring(line.indexOf('/') + 1));
                else runPlayerAction(player, words);
            }
        }
    }

    private void runPlayerAction(ServerPlayer player, String[] words) throws Exception {
        Inventory inventory = player.getInventory();
        // Looked up before the switch, so every action, even one that never touches curios, needs
        // the player to have a curios inventory.
        ICuriosItemHandler curios = CuriosApi.getCuriosInventory(player).orElseThrow();
        switch (words[1]) {
            case "vampire" -> VampirismAPI.vampirePlayer(player).setLevel(Integer.parseInt(words[2]));
            // `item` maps "forge" to the blood forge and every other word to the ring.
            case "give" -> inventory.add(new ItemStack(item(words[2])));
            case "move" -> player.setPos(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            case "equip" -> {
                // The first ring in the inventory is offered to curios, and it is removed from the
                // inventory only if curios accepted it.
                int slot = find(inventory, "ring");
                boolean equipped = curios.equip(inventory.getItem(slot));
                if (equipped) inventory.removeItemNoUpdate(slot);
                System.out.println(equipped ? "equipped" : "not equipped");
            }
            case "unequip" -> {
                ItemStack ring = curios.unequip("ring");
                System.out.println(ring.isEmpty() ? "nothing unequipped" : "unequipped");
                // The unequipped stack goes back into the inventory only when there was one.
                if (!ring.isEmpty()) inventory.add(ring);
            }
            case "tooltip" -> {
                // Prefers the ring in the first ring curio slot and falls back to the first ring
                // in the inventory; the hover name is printed before the item's own lines, with §
                // codes stripped.
                ItemStack ring = curios.getStacksHandler("ring").orElseThrow().getStacks().getStackInSlot(0);
                if (ring.isEmpty()) ring = inventory.getItem(find(inventory, "ring"));
                List<Component> lines = new ArrayList<>(List.of(ring.getHoverName()));
                ring.getItem().appendHoverText(ring, null, lines, TooltipFlag.NORMAL);
                lines.forEach(l -> System.out.println("  " + l.getString().replaceAll("§.", "")));
            }
            case "effect" -> player.addEffect(MobEffects.BY_NAME.get(words[2]));
            case "effects" -> System.out.println("effects: " + player.getActiveEffects().stream().map(e -> e.value().name()).toList());
            case "hurt" -> {
                String msgId = words[2];
                try {
                    // The word is uppercased and read as a static field of `DamageTypes`, so
                    // "generic" becomes the value of `GENERIC`; a word with no such field is
                    // passed through unchanged as the message id.
                    msgId = (String) DamageTypes.class.getField(msgId.toUpperCase()).get(null);
                } catch (NoSuchFieldException e) {
                    // Any other word is the message id itself.
                }
                float before = player.getHealth();
                // The fourth word is the damage amount, and an optional fifth word names the
                // attacking player.
                player.hurt(new DamageSource(msgId, words.length > 4 ? player(words[4]) : null), Float.parseFloat(words[3]));
                System.out.println(words[0] + " health " + before + " -> " + player.getHealth());
            }
            case "place" -> {
                int slot = find(inventory, "forge");
                // Places the block of the first forge item in the inventory at the coordinates in
                // words 2 to 4, then takes one item from that stack.
                level.setBlock(pos(words), ((BlockItem) inventory.getItem(slot).getItem()).getBlock().defaultBlockState(), 3);
                inventory.removeItem(slot, 1);
            }
            case "use" -> {
                // Calls the block's use handler at the given coordinates and reports whether the
                // player now has a menu open.
                level.getBlockState(pos(words)).useWithoutItem(level, player, new BlockHitResult(pos(words)));
                System.out.println(player.containerMenu != null ? "menu open" : "no menu");
            }
            // Moves the whole stack from the first matching slot, the ring by default, into slot 0
            // of the open menu.
            case "put" -> player.containerMenu.slots.get(0).set(inventory.removeItemNoUpdate(find(inventory, words.length > 2 ? words[2] : "ring")));
            // Takes one item out of the open menu's slot 0 and adds it to the inventory.
            case "take" -> inventory.add(player.containerMenu.slots.get(0).remove(1));
            case "screen" -> {
                // Lays out and draws the player's current screen on a 320 by 280 canvas, then
                // writes it as a PNG to the path given as the third word.
                GuiGraphics graphics = new GuiGraphics(320, 280);
                player.screen.init(320, 280);
                player.screen.render(graphics, 0, 0, 0);
                ImageIO.write(graphics.image, "png", new File(words[2]));
                System.out.println("screen written to " + words[2]);
            }
            default -> System.out.println("unknown action: " + words[1]);
        }
    }

    private ServerPlayer player(String name) {
        ServerPlayer player = server.getPlayerList().getPlayerByName(name);
        // The message becomes the "error:" line printed by `runAndReport`.
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private static Item item(String name) {
        // Only two items can be named: "forge" gives the blood forge, and any other name gives the
        // ring.
        return Registries.ITEM.get(ResourceLocation.fromNamespaceAndPath("teldelor", name.equals("forge") ? "blood_forge" : "ring_of_eternal_dusk"));
    }

    private static int find(Inventory inventory, String name) {
        // Returns the lowest matching slot index, and throws when no slot holds the item.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (inventory.getItem(i).is(item(name))) return i;
        }
        throw new IllegalArgumentException("no " + name + " in the inventory");
    }

    private static BlockPos pos(String[] words) {
        // Reads words 2, 3 and 4 as whole-number x, y and z.
        return new BlockPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
    }
}
