/*
 * Tests /party through `Game.expect`, which runs a command as a player and compares every chat
 * line that player received, § codes included. `Game.party` sets up a party named "Crew" and
 * clears everyone's messages, so each test checks only the lines from its own steps. Each test
 * covers one subcommand's success and refusal messages and what the other members are told.
 */
package com.teldelor;

import static org.junit.jupiter.api.Assertions.*;

import com.teldelor.party.PartyManager;

import java.util.List;
import java.util.Set;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** PartyManager's maps are static, so each test has players of its own. */
class PartyCommandTest {
    /**
     * A new `Game` per test; the mods are loaded once per JVM.
     */
    private final Game game = new Game();

    /**
     * Creating a party while in one first leaves the old party, and the old leader is told.
     */
    @Test
    void createLeavesTheOldParty() throws Exception {
        ServerPlayer ann = game.join("ann"), ben = game.join("ben");
        game.party(ann, ben);
        game.expect(ben, "party create Solo", "§eYou left the party.", "§aParty created: Solo");
        game.expect(ann, null, "§eben left the party.");
    }

    /**
     * Refusals come in this order: not in a party, then not the leader, then an unknown player
     * name. A valid invite sends a confirmation to the leader and a notice naming the party to the
     * invitee.
     */
    @Test
    void invite() throws Exception {
        ServerPlayer cid = game.join("cid"), dee = game.join("dee"), eve = game.join("eve");
        game.expect(cid, "party invite dee", "§cYou are not in a party!");
        game.party(cid, dee);
        game.expect(dee, "party invite eve", "§cOnly the leader can invite!");
        game.expect(cid, "party invite nobody", "§cPlayer not found!");
        game.expect(cid, "party invite eve", "§aInvite sent to eve");
        game.expect(eve, null, "§ecid invited you to party 'Crew'. Type /party accept to join.");
    }

    /**
     * With no invite, accept is refused. A join is announced to the existing members. When fay
     * leaves the party "Other" as its only member, hal's pending invite to it then fails.
     */
    @Test
    void accept() throws Exception {
        ServerPlayer fay = game.join("fay"), gus = game.join("gus"), hal = game.join("hal");
        game.expect(gus, "party accept", "§cNo pending invites!");
        game.party(fay, gus);
        game.server.runCommand(fay, "party invite hal");
        game.server.runCommand(hal, "party accept");
        game.expect(gus, null, "§ahal joined the party!");
        game.server.runCommand(fay, "party create Other");
        game.server.runCommand(fay, "party invite hal");
        game.server.runCommand(fay, "party leave");
        // Drops the invite notice and anything else hal got, so only the accept reply is compared.
        hal.messages.clear();
        game.expect(hal, "party accept", "§cParty no longer exists!");
    }

    /**
     * The leader's leave keeps the party for jon, and the last member's leave disbands it, after
     * which list reports no party.
     */
    @Test
    void leaveAndTheLastOneOutDisbands() throws Exception {
        ServerPlayer ivy = game.join("ivy"), jon = game.join("jon");
        game.party(ivy, jon);
        game.expect(ivy, "party leave", "§eYou left the party.");
        game.expect(jon, null, "§eivy left the party.");
        game.expect(jon, "party leave", "§cParty disbanded!");
        game.expect(jon, "party list", "§cYou are not in a party!");
    }

    /**
     * A member is refused; after the leader disbands, `PartyManager` finds no party for either
     * player.
     */
    @Test
    void disbandIsForTheLeader() throws Exception {
        ServerPlayer kim = game.join("kim"), lou = game.join("lou");
        game.party(kim, lou);
        game.expect(lou, "party disband", "§cYou are not the party leader!");
        game.server.runCommand(kim, "party disband");
        assertNull(PartyManager.getParty(kim));
        assertNull(PartyManager.getParty(lou));
    }

    /**
     * An offline member is listed as "Offline". The header comes first, but the member lines are
     * compared as a set because their order is not fixed.
     */
    @Test
    void listShowsOfflineMembers() throws Exception {
        ServerPlayer max = game.join("max"), ned = game.join("ned");
        game.party(max, ned);
        game.server.getPlayerList().remove(ned);
        game.server.runCommand(max, "party list");
        assertEquals("§6=== Party: Crew ===", max.messages.get(0));
        assertEquals(Set.of("§7- max §e[Leader]", "§7- Offline"), Set.copyOf(max.messages.subList(1, 3)));
        max.messages.clear();
        game.expect(max, "party leave", "§eYou left the party.");
    }

    /**
     * The kicked player's leave notice reaches the leader before "Kicked pam", and pam hears that
     * she left.
     */
    @Test
    void kick() throws Exception {
        ServerPlayer oli = game.join("oli"), pam = game.join("pam"), quin = game.join("quin");
        game.party(oli, pam);
        game.expect(pam, "party kick oli", "§cYou are not the party leader!");
        game.expect(oli, "party kick quin", "§cPlayer is not in your party!");
        game.expect(oli, "party kick nobody", "§cPlayer not found!");
        game.expect(oli, "party kick pam", "§epam left the party.", "§aKicked pam");
        game.expect(pam, null, "§eYou left the party.");
    }
}
