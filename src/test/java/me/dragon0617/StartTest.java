package me.dragon0617;

import static me.dragon0617.Hub.one;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Issue 2: the server loads FancyHub by its plugin.yml, and balances outlive a restart. */
class StartTest {
    @TempDir
    File dir;

    @Test
    void startWritesConfigAndCreditsAndRegistersCommandsAndListeners() throws Exception {
        Hub hub = new Hub(dir);
        // config.yml holds its default keys as soon as the plug-in has started, before any player
        // joins.
        String config = new String(Files.readAllBytes(new File(dir, "plugins/FancyHub/config.yml").toPath()), "UTF-8");
        for (String key : new String[] {"EnableChat: false", "CosmeticSlot: 0", "GadgetSlot: 4", "SlotMachineCoal:",
                "SlotMachineIron:", "SlotMachineGold:", "SlotMachineDiamond:"}) {
            assertTrue(config.contains(key), key + " in " + config);
        }
        assertTrue(new File(dir, "plugins/FancyHub/credit.yml").isFile());
        one(hub.run("fancyhub"), "console: FancyHub commands");
        one(hub.run("join Steve"), "slot Steve 0: ENDER_CHEST \"Cosmetics\"");
        one(hub.run("fecon set Steve 10"), "console: Steve's balance is now 10.0");
    }

    @Test
    void balancesAreSavedAtStopAndReadAtStart() throws Exception {
        Hub hub = new Hub(dir);
        hub.run("join Steve", "join Alex", "fecon set Alex 350");
        // Stopping writes the balances to credit.yml: Steve's starting 200 as well as Alex's set
        // 350.
        hub.server.stop();
        String credit = new String(Files.readAllBytes(new File(dir, "plugins/FancyHub/credit.yml").toPath()), "UTF-8");
        assertTrue(credit.contains("balance:") && credit.contains("Steve: 200.0") && credit.contains("Alex: 350.0"), credit);

        // A fresh server in the same folder reads credit.yml back, so both balances return after
        // the players rejoin.
        hub.start();
        hub.run("join Steve", "join Alex");
        assertEquals(200.0, hub.balance("Steve"));
        assertEquals(350.0, hub.balance("Alex"));
    }
}
