package me.dragon0617;

import static me.dragon0617.Hub.find;
import static me.dragon0617.Hub.none;
import static me.dragon0617.Hub.one;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Issue 3: joining, the cosmetics chest, the main menu, the slot machine and the treasure chest. */
class MenuTest {
    @TempDir
    File dir;
    Hub hub;

    @BeforeEach
    void start() throws Exception {
        hub = new Hub(dir);
    }

    @Test
    void joinGivesChestSpeedFireworkAndCreditsOnlyOnce() {
        List<String> out = hub.run("join Steve");
        one(out, "slot Steve 0: ENDER_CHEST \"Cosmetics\"");
        one(out, "potion Steve SPEED 1 1000000");
        one(out, "spawn FIREWORK");
        one(out, "firework at 0.5 64.0 0.5");
        assertEquals(200.0, hub.balance("Steve"));

        // After the balance is set to 50 and the player rejoins, it stays 50: the 200 starting
        // credits are given on the first join only.
        hub.run("fecon set Steve 50", "quit Steve", "join Steve");
        assertEquals(50.0, hub.balance("Steve"));
    }

    @Test
    void cosmeticsChestOpensMainMenuWithBalanceAndButtons() {
        hub.run("join Steve");
        String menu = one(hub.run("use Steve"), "open Steve \"Menu\"");
        for (String item : new String[] {"4=GOLD_NUGGET \"200.0 Credits\"", "18=NETHER_STAR \"Particles\"",
                "22=GOLD_HELMET \"Hats\"", "26=MINECART \"Gadgets\"", "31=GOLD_INGOT \"Slot machine\"", "40=CHEST \"Treasure\""}) {
            assertTrue(menu.contains(item), item + " in " + menu);
        }
        // Another item in the hand opens nothing.
        none(hub.run("hold Steve 1", "use Steve"), "open Steve");
    }

    @Test
    void mainMenuButtonsOpenTheirMenus() {
        hub.run("join Steve");
        String[][] buttons = {{"18", "Particles"}, {"22", "Hats"}, {"26", "Gadgets"}, {"31", "Slot Machine"}};
        for (String[] button : buttons) {
            // Each button opens another menu, so the main menu is reopened before every click.
            hub.run("use Steve");
            one(hub.run("click Steve " + button[0]), "open Steve \"" + button[1] + "\"");
        }
    }

    @Test
    void slotMachinePaysTheConfiguredCreditsForThreeOfAKind() {
        hub.run("join Steve", "use Steve", "click Steve 31", "wait 24");
        // The reels show nothing in slot 3 after 24 ticks and settle on the 25th tick, whose
        // output holds the payout message.
        none(hub.run("show Steve"), "3=");
        List<String> out = hub.run("wait 1");
        String shown = one(hub.run("show Steve"), "open Steve \"Slot Machine\"");
        String[][] outcomes = {{"COAL", "25.0"}, {"IRON_INGOT", "50.0"}, {"GOLD_INGOT", "100.0"}, {"DIAMOND", "200.0"}};
        String paid = null;
        for (String[] outcome : outcomes) {
            // The win sits in slots 3, 4 and 5; if no row matches, paid stays null and the check
            // below fails.
            if (shown.contains("3=" + outcome[0] + ",")) {
                assertTrue(shown.contains("4=" + outcome[0] + ", 5=" + outcome[0] + ","), shown);
                paid = outcome[1];
            }
        }
        assertTrue(paid != null, shown);
        one(out, "msg Steve: You have", paid + " credits");
        // The menu closes exactly 15 ticks after the result.
        none(hub.run("wait 14"), "close Steve");
        one(hub.run("wait 1"), "close Steve");
        // For example, three COAL pay 25, so the balance goes from 200 to 225.
        assertEquals(200.0 + Double.parseDouble(paid), hub.balance("Steve"));
    }

    @Test
    void treasureChestTakes400AndGivesOneRewardThenCoolsDown() {
        hub.run("join Steve", "fecon set Steve 450", "use Steve");
        one(hub.run("click Steve 40"), "spawn FALLINGBLOCK");
        none(hub.run("wait 19"), "msg Steve");
        List<String> reward = find(hub.run("wait 1"), "msg Steve: You have re");
        assertEquals(1, reward.size(), reward.toString());
        List<String> end = hub.run("wait 60");
        one(end, "block 2 64 0 AIR");
        one(end, "explosion at");
        String got = reward.get(0);
        // The chest costs 400 of the 450 credits, leaving 50. A credit reward adds to that (200
        // gives 250, 500 gives 550), while Nothing or an aura leaves 50.
        double expected = got.contains("200 credits") ? 250 : got.contains("500 credits") ? 550 : 50;
        assertTrue(got.matches(".*(200 credits|500 credits|Nothing!|Emerald Aura!|Flame Aura!|Snow Aura!|Glyph Aura!)"), got);
        hub.run("use Steve");
        // Opening a second chest at once is refused with the remaining cooldown in seconds.
        one(hub.run("click Steve 40"), "msg Steve: (!)You have 2", " seconds");
        assertEquals(expected, hub.balance("Steve"));
    }

    @Test
    void treasureChestNeeds400Credits() {
        hub.run("join Steve", "use Steve");
        List<String> out = hub.run("click Steve 40");
        one(out, "msg Steve: You must have 400 credits to unlock a treasure chest!");
        none(out, "spawn FALLINGBLOCK");
        assertEquals(200.0, hub.balance("Steve"));
    }

    @Test
    void treasureAuraAlreadyHeldGives25CreditsInstead() {
        // As op, Steve passes every permission check, so any aura drawn is one he already has.
        // With exactly 400 credits the cost leaves 0, and such an aura becomes 25 credits.
        hub.run("join Steve", "op Steve", "fecon set Steve 400", "use Steve", "click Steve 40");
        String got = one(hub.run("wait 20"), "msg Steve: You have re");
        double expected = got.contains("200 credits") ? 200 : got.contains("500 credits") ? 500 : got.contains("Nothing") ? 0 : 25;
        if (expected == 25) one(java.util.Collections.singletonList(got), "You have received 25 credits instead!");
        hub.run("wait 60");
        assertEquals(expected, hub.balance("Steve"));
    }
}
