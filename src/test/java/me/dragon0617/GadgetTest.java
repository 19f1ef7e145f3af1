/*
 * Buys gadgets through the menus, uses them and checks what the world reports, all through Hub
 * scripts. A bought gadget lands in inventory slot 4. Gadgets 0 to 3 need only their permission,
 * and gadgets 4 to 14 cost credits unless the permission is held; each use takes one item and
 * starts a cooldown.
 */
package me.dragon0617;

import static me.dragon0617.Hub.none;
import static me.dragon0617.Hub.one;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Issue 6: buying every gadget, using it, its cooldown, and Remove Gadget. */
class GadgetTest {
    /**
     * Indexed by gadget-menu slot, so PERMISSIONS[i] is the suffix for the gadget at slot i; for
     * example, 2 is tntlauncher.
     */
    static final String[] PERMISSIONS = {"fungun", "quakegun", "tntlauncher", "fireworkgun", "eatherpearl",
            "explodingsheep", "freezeray", "teleportstick", "cowboy", "almightyenchanter", "fortunecookie",
            "flamelauncher", "explosivebow", "wizardwand", "tornado"};

    @TempDir
    File dir;
    Hub hub;

    @BeforeEach
    void start() throws Exception {
        hub = new Hub(dir);
    }

    List<String> buy(String name, int slot) {
        // Holds the cosmetics chest in slot 0, opens the main menu, clicks slot 26 to reach the
        // gadget menu, then clicks the given gadget slot.
        return hub.run("hold " + name + " 0", "use " + name, "click " + name + " 26", "click " + name + " " + slot);
    }

    @Test
    void permissionGadgetsNeedTheirPermission() {
        String[] items = {"BLAZE_ROD x64 \"Fun Gun Gadget\"", "WOOD_HOE x64 \"Quake Gun Gadget\"",
                "TNT x64 \"TNT Launcher Gadget\"", "DIAMOND_HOE x64 \"Firework Gun Gadget\""};
        for (int slot = 0; slot < items.length; slot++) {
            String name = "P" + slot;
            hub.run("join " + name);
            // Without the permission the purchase leaves slot 4 untouched.
            none(buy(name, slot), "slot " + name + " 4");
            hub.run("perm " + name + " fancyhub." + PERMISSIONS[slot]);
            List<String> out = buy(name, slot);
            one(out, "slot " + name + " 4: " + items[slot]);
            one(out, "close " + name);
        }
    }

    @Test
    void pricedGadgetsTakeTheirPriceOrTellIt() {
        String[][] gadgets = {{"150", "ENDER_PORTAL_FRAME x64 \"Eather Pearl Gadget\""}, {"175", "WOOL x64 \"Exploding Sheep Gadget\""},
                {"175", "DIAMOND_BARDING x64 \"Freeze Ray Gadget\""}, {"200", "STICK x64 \"Teleport Stick Gadget\""},
                {"200", "CACTUS x64 \"Cowboy Gadget\""}, {"250", "BOOK x64 \"Almighty Enchanter Gadget\""},
                {"400", "COOKIE x5 \"Fortune Cookie Gadget\""}, {"400", "GOLD_BARDING x64 \"Flame Launcher Gadget\""},
                {"400", "BOW x64 \"Explosive Bow Gadget\""}, {"400", "STICK x64 \"Wizard Wand Gadget\""},
                {"450", "WEB x32 \"Tornado Gadget\""}};
        for (int i = 0; i < gadgets.length; i++) {
            // Priced gadgets sit at slots 4 to 14, so row i of the table belongs to slot i + 4.
            int slot = i + 4;
            String name = "P" + slot;
            // Setting the balance to exactly the price means the first purchase must end at 0.0
            // and the second must be refused.
            hub.run("join " + name, "fecon set " + name + " " + gadgets[i][0]);
            List<String> out = buy(name, slot);
            one(out, "slot " + name + " 4: " + gadgets[i][1]);
            one(out, "msg " + name + ": Your balance is now 0.0");
            out = buy(name, slot);
            one(out, "msg " + name + ": You must have enough perms to use this, or you need " + gadgets[i][0] + " credits!");
            none(out, "slot " + name + " 4");
        }
        // A permission gives the gadget without taking credits.
        hub.run("join Rich", "fecon set Rich 0");
        // Subtracting 4 from the slot gives the table row: slot 6 is row 2, the Freeze Ray, and
        // slot 13 is row 9, the Wizard Wand.
        for (int slot : new int[] {6, 7, 13, 14}) {
            hub.run("perm Rich fancyhub." + PERMISSIONS[slot]);
            List<String> out = buy("Rich", slot);
            one(out, "slot Rich 4: " + gadgets[slot - 4][1]);
            one(out, "msg Rich: Your balance is now 0.0");
        }
    }

    @Test
    void everyGadgetDoesItsWorkUsesItselfUpAndCoolsDown() {
        // {use line, ticks to wait, what the world shows then}; T stands five blocks ahead of each user.
        String[][] uses = {{"use", "40", "spawn SNOWBALL", "effect HEART", "sound CAT_MEOW", "remove SNOWBALL"},
                {"use", "0", "effect FIREWORKS_SPARK at 0.5 65.2 10.5", "firework at 0.5 64.0 5.5", "explosion at 0.5 64.0 5.5"},
                {"use", "45", "spawn TNTPRIMED", "remove TNTPRIMED", "explosion at"},
                {"use", "0", "firework at", "firework at"},
                {"use", "40", "spawn ENDERPEARL", "ride NAME on", "remove ENDERPEARL", "ride NAME off", "firework at"},
                {"use", "100", "spawn SHEEP", "remove SHEEP", "explosion at"},
                {"use", "0", "effect CLOUD at 0.5 65.2 15.5", "potion T SLOW 4 100", "msg NAME: You have frozen someone"},
                {"use", "0", "teleport NAME to"},
                {"useon", "0", "ride NAME on"},
                {"use", "240", "effect FLYING_GLYPH", "lightning at"},
                {"use", "120", "msg NAME: NAME > > > That cookie was delicious", "> > > You"},
                {"use", "0", "fire T 100", "effect LAVA_POP at 0.5 65.2 15.5"},
                {"use", "70", "spawn ARROW", "explosion at"},
                {"use", "0"},
                {"use", "3", "spawn ITEM"}};
        // T stands at 0.5 64 5.5, and expected spots in the table, such as the explosion at 0.5
        // 64.0 5.5, depend on this position.
        hub.run("join T", "tp T 0.5 64 5.5");
        for (int slot = 0; slot < uses.length; slot++) {
            String name = "P" + slot;
            hub.run("join " + name, "perm " + name + " fancyhub." + PERMISSIONS[slot]);
            buy(name, slot);
            // The useon row uses the item on T rather than into the air.
            String use = uses[slot][0] + " " + name + (uses[slot][0].equals("useon") ? " T" : "");
            List<String> out = new ArrayList<String>(hub.run("hold " + name + " 4", use));
            // The wait starts after the use, so delayed effects fall inside it; for example, the
            // TNT's 40-tick fuse ends within the 45-tick wait.
            out.addAll(hub.run("wait " + uses[slot][1]));
            for (int i = 2; i < uses[slot].length; i++) {
                one(out, uses[slot][i].replace("NAME", name));
            }
            // Each use takes one item: stacks of 64 leave 63, the 5 cookies leave 4 and the 32
            // webs leave 31.
            one(hub.run("show " + name), "inventory " + name, "4=", slot == 10 ? " x4 " : slot == 14 ? " x31 " : " x63 ");
            // A second use right away must hit the cooldown: only the remaining-seconds message,
            // with nothing spawned.
            out = hub.run(use);
            one(out, "msg " + name + ": (!)You have ", " seconds");
            none(out, "spawn");
            hub.run("quit " + name);
        }
    }

    @Test
    void teleportStickLandsOnTheBlockAndTheCookieIsTheItemEaten() {
        // Looking straight down (pitch 90) makes the stick land the player on the block below, at
        // 0.5 64.0 0.5.
        hub.run("join Steve", "perm Steve fancyhub.teleportstick", "look Steve 0 90");
        buy("Steve", 7);
        one(hub.run("hold Steve 4", "use Steve"), "teleport Steve to 0.5 64.0 0.5");
        hub.run("join Alex", "perm Alex fancyhub.fortunecookie");
        buy("Alex", 10);
        // Switching to slot 0 before the 60 ticks pass must still leave the cookie stack at 4, so
        // the cookie taken is the one used, not whatever is held later.
        hub.run("hold Alex 4", "use Alex", "hold Alex 0", "wait 60");
        one(hub.run("show Alex"), "inventory Alex: 0=ENDER_CHEST", "4=COOKIE x4");
    }

    @Test
    void removeGadgetEmptiesTheGadgetSlot() {
        hub.run("join Steve", "perm Steve fancyhub.fungun");
        buy("Steve", 0);
        // Slot 22 of the gadget menu is Remove Gadget; after clicking it, slot 4 is empty and the
        // menu closes.
        List<String> out = buy("Steve", 22);
        one(out, "slot Steve 4: empty");
        one(out, "close Steve");
    }
}
