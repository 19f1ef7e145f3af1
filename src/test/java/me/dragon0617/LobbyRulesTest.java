package me.dragon0617;

import static me.dragon0617.Hub.none;
import static me.dragon0617.Hub.one;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Issue 3: the lobby rules, each with its permission or op. */
class LobbyRulesTest {
    @TempDir
    File dir;
    Hub hub;

    @BeforeEach
    void start() throws Exception {
        hub = new Hub(dir);
        hub.run("join Steve", "join Alex", "join Op", "op Op");
    }

    @Test
    void breakingAndPlacingNeedTheirPermissionOrOp() {
        List<String> out = hub.run("break Steve");
        one(out, "event BlockBreakEvent cancelled");
        one(out, "msg Steve: You don't have permission to do that!");
        one(hub.run("place Steve"), "event BlockPlaceEvent cancelled");
        one(hub.run("break Op"), "event BlockBreakEvent allowed");
        one(hub.run("place Op"), "event BlockPlaceEvent allowed");
        hub.run("perm Alex fancyhub.blockplace");
        one(hub.run("place Alex"), "event BlockPlaceEvent allowed");
        // Alex's place node does not cover breaking, because each action has its own node.
        one(hub.run("break Alex"), "event BlockBreakEvent cancelled");
        hub.run("perm Alex fancyhub.blockbreak");
        // With the break node, the refusal message is no longer sent.
        none(hub.run("break Alex"), "msg Alex");
    }

    @Test
    void chatIsForOpsAndFancyhubChatUnlessEnabled() throws Exception {
        one(hub.run("chat Steve hello"), "event AsyncPlayerChatEvent cancelled");
        one(hub.run("chat Op hello"), "chat Op: hello");
        hub.run("perm Alex fancyhub.chat");
        one(hub.run("chat Alex hi"), "event AsyncPlayerChatEvent allowed");

        // The server is stopped before config.yml is edited and a fresh one is started, so the
        // plug-in reads EnableChat: true at its start; Steve must join again on the new server.
        hub.server.stop();
        Path config = new File(dir, "plugins/FancyHub/config.yml").toPath();
        Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace("EnableChat: false", "EnableChat: true").getBytes("UTF-8"));
        hub.start();
        hub.run("join Steve");
        one(hub.run("chat Steve hello"), "chat Steve: hello");
    }

    @Test
    void damageAndHungerAreAlwaysCancelled() {
        // An op's hit and hunger change are cancelled too, and no permission is granted to lift
        // them.
        one(hub.run("hit Op Steve"), "event EntityDamageByEntityEvent cancelled");
        one(hub.run("hunger Op"), "event FoodLevelChangeEvent cancelled");
    }

    @Test
    void inventoryClicksDragsDropsAndPickupsNeedTheirPermissionOrOp() {
        String[][] rules = {{"click NAME 0", "InventoryClickEvent", "fancyhub.inventoryclick"},
                {"drag NAME", "InventoryDragEvent", "fancyhub.draginventory"},
                {"drop NAME", "PlayerDropItemEvent", "fancyhub.dropitem"},
                {"pickup NAME", "PlayerPickupItemEvent", "fancyhub.itempickup"}};
        for (String[] rule : rules) {
            one(hub.run(rule[0].replace("NAME", "Steve")), "event " + rule[1] + " cancelled");
            one(hub.run(rule[0].replace("NAME", "Op")), "event " + rule[1] + " allowed");
            // Alex keeps the nodes from earlier rows, which does not matter because each row
            // checks only its own event.
            hub.run("perm Alex " + rule[2]);
            one(hub.run(rule[0].replace("NAME", "Alex")), "event " + rule[1] + " allowed");
        }
    }
}
