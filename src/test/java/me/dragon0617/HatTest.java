package me.dragon0617;

import static me.dragon0617.Hub.find;
import static me.dragon0617.Hub.none;
import static me.dragon0617.Hub.one;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Issue 5: the eight hats, the disco hat's colours and Remove Hat. */
class HatTest {
    @TempDir
    File dir;
    Hub hub;

    @BeforeEach
    void start() throws Exception {
        hub = new Hub(dir);
    }

    List<String> clickHat(String name, int slot) {
        return hub.run("hold " + name + " 0", "use " + name, "click " + name + " 22", "click " + name + " " + slot);
    }

    @Test
    void everyHatIsWornWithItsPermissionAndNotWithout() {
        String[][] hats = {{"astronaut", "GLASS \"Astronaut\""}, {"tnt", "TNT \"TNT Hat\""},
                {"herobrine", "SKULL_ITEM:3 \"Herobrine\""}, {"notch", "SKULL_ITEM:3 \"Notch\""},
                {"dreadlord", "SKULL_ITEM:3 \"Dread Lord\""}, {"squid", "SKULL_ITEM:3 \"Squid\""},
                {"enderman", "SKULL_ITEM:3 \"Endermen\""}, {"discohat", "LEATHER_HELMET"}};
        // The row index is both the hat's menu slot and the player's name suffix, so each hat is
        // tried by a new player who holds no permission from an earlier row.
        for (int slot = 0; slot < hats.length; slot++) {
            String name = "P" + slot;
            hub.run("join " + name);
            none(clickHat(name, slot), "helmet " + name);
            hub.run("perm " + name + " fancyhub." + hats[slot][0]);
            List<String> out = clickHat(name, slot);
            one(out, "helmet " + name + ": " + hats[slot][1]);
            one(out, "sound " + name + " SUCCESSFUL_HIT");
            one(out, "close " + name);
        }
    }

    @Test
    void discoHatChangesColourWhileWornAndRemoveHatTakesItOff() {
        hub.run("join Steve", "perm Steve fancyhub.discohat");
        clickHat("Steve", 7);
        // Over 40 ticks the disco hat must be put on at least seven times, and the printed colour
        // must differ at least once.
        List<String> colours = find(hub.run("wait 40"), "helmet Steve: LEATHER_HELMET");
        assertTrue(colours.size() >= 7 && new HashSet<String>(colours).size() > 1, colours.toString());

        // Slot 8 is Remove Hat; no helmet line in the next 20 ticks shows that the recolouring
        // stopped with it.
        one(clickHat("Steve", 8), "helmet Steve: empty");
        none(hub.run("wait 20"), "helmet Steve");
    }
}
