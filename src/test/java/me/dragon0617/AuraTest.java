/*
 * Drives the plug-in through Hub with text commands: players join, get permissions, open the
 * particle menu from the cosmetics chest and click slots. The tests then check the printed menu,
 * message, close and effect lines over the following ticks, covering the menu layout, each of the
 * 14 auras, and that only one aura runs per player.
 */
package me.dragon0617;

import static me.dragon0617.Hub.none;
import static me.dragon0617.Hub.one;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Issue 4: the particle menu, the 14 auras, Remove Aura and quitting. */
class AuraTest {
    @TempDir
    File dir;
    Hub hub;

    @BeforeEach
    void start() throws Exception {
        hub = new Hub(dir);
    }

    /** Opens the particle menu from the cosmetics chest. */
    List<String> particleMenu(String name) {
        // Slot 0 holds the cosmetics chest, and slot 18 of the main menu is the Particles button.
        return hub.run("hold " + name + " 0", "use " + name, "click " + name + " 18");
    }

    /**
     * With only two aura permissions, slots 0 and 13 show those auras, slots 1 to 12 are barriers
     * named "No Perms!", and slot 22 is Remove Aura.
     */
    @Test
    void particleMenuShowsHeldAurasAndPlaceholdersThatTellTheMissingPermission() {
        hub.run("join Steve", "perm Steve fancyhub.flameaura", "perm Steve fancyhub.bloodaura");
        String menu = one(particleMenu("Steve"), "open Steve \"Particles\"");
        assertTrue(menu.contains("0=BLAZE_POWDER \"Flame Aura\"") && menu.contains("13=REDSTONE_BLOCK \"Blood Aura\"")
                && menu.contains("22=BARRIER \"Remove Aura\""), menu);
        for (int slot = 1; slot <= 12; slot++) {
            assertTrue(menu.contains(slot + "=BARRIER \"No Perms!\""), slot + " in " + menu);
        }
        // Clicking a placeholder only sends the message: the menu stays open and no effect appears
        // during the next 5 ticks.
        List<String> out = hub.run("click Steve 12", "wait 5");
        one(out, "msg Steve: You don't have permission to do that!");
        none(out, "close Steve");
        none(out, "effect");
    }

    @Test
    void everyAuraPlaysItsParticlesOnEveryRunWithItsPermission() {
        // Each row holds the menu slot, the permission suffix and the effect name expected in the
        // output.
        String[][] auras = {{"0", "flameaura", "FLAME"}, {"1", "snowaura", "SNOW_SHOVEL"}, {"2", "glyphaura", "FLYING_GLYPH"},
                {"3", "fireworksparkaura", "FIREWORKS_SPARK"}, {"4", "heartaura", "HEART"}, {"5", "watersplashaura", "SPLASH"},
                {"6", "emeraldaura", "HAPPY_VILLAGER"}, {"7", "rainbownotesaura", "NOTE"}, {"8", "rainbowdustaura", "COLOURED_DUST"},
                {"9", "bloodhelix", "COLOURED_DUST"}, {"10", "rainbowhelix", "COLOURED_DUST"}, {"11", "emeraldrings", "HAPPY_VILLAGER"},
                {"12", "emeraldatom", "HAPPY_VILLAGER"}, {"13", "bloodaura", "STEP_SOUND"}};
        for (String[] aura : auras) {
            // Each aura gets its own new player, who quits afterwards, so one aura's effects don't
            // appear in the next aura's checks.
            String name = "P" + aura[0];
            hub.run("join " + name, "perm " + name + " fancyhub." + aura[1]);
            particleMenu(name);
            // A click on a held aura closes the menu.
            one(hub.run("click " + name + " " + aura[0]), "close " + name);
            // The slowest aura runs every 6 ticks.
            for (int run = 0; run < 3; run++) {
                // Three waits in a row check that the aura keeps playing, not just once.
                one(hub.run("wait 6"), "effect " + aura[2] + " at");
            }
            hub.run("quit " + name);
        }
    }

    /**
     * Flame and snow are both allowed, so the test can switch from one to the other in slots 0 and
     * 1.
     */
    @Test
    void aSecondAuraStopsTheFirstAndRemoveAuraAndQuittingStopTheRunningOne() {
        hub.run("join Steve", "perm Steve fancyhub.flameaura", "perm Steve fancyhub.snowaura");
        particleMenu("Steve");
        hub.run("click Steve 0");
        one(hub.run("wait 2"), "effect FLAME");
        particleMenu("Steve");
        hub.run("click Steve 1");
        // Within 3 ticks of choosing snow after flame, only snow effects appear, so the first aura
        // was replaced.
        List<String> out = hub.run("wait 3");
        one(out, "effect SNOW_SHOVEL");
        none(out, "effect FLAME");

        particleMenu("Steve");
        // Slot 22, Remove Aura, closes the menu and leaves no effect afterwards.
        one(hub.run("click Steve 22"), "close Steve");
        none(hub.run("wait 3"), "effect");

        particleMenu("Steve");
        // Quitting one tick after starting an aura also stops it.
        hub.run("click Steve 0", "wait 1", "quit Steve");
        none(hub.run("wait 3"), "effect");
    }
}
