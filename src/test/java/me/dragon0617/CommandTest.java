/*
 * Runs /fecon and /fancyhub through Hub, from the console and from players by the cmd line, and
 * checks the replies and the stored balance.
 */
package me.dragon0617;

import static me.dragon0617.Hub.none;
import static me.dragon0617.Hub.one;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Issue 7: /fecon and /fancyhub. */
class CommandTest {
    @TempDir
    File dir;
    Hub hub;

    @BeforeEach
    void start() throws Exception {
        hub = new Hub(dir);
        // Steve's new account is the one every test changes.
        hub.run("join Steve");
    }

    @Test
    void feconGiveTakeAndSetChangeTheBalanceTheMenuShows() {
        // A new account starts at 200, so give 50 reads 250.0 and take 100 then reads 150.0.
        one(hub.run("fecon give Steve 50"), "console: Steve's balance is now 250.0");
        one(hub.run("fecon take Steve 100"), "console: Steve's balance is now 150.0");
        assertEquals(150.0, hub.balance("Steve"));
        hub.run("join Admin", "perm Admin fancyhub.econ");
        // A player holding only fancyhub.econ may run /fecon.
        one(hub.run("cmd Admin fecon set Steve 75"), "msg Admin: Steve's balance is now 75.0");
        assertEquals(75.0, hub.balance("Steve"));
    }

    @Test
    void feconRefusesWithoutPermissionUnknownNamesBadAmountsAndShortCommands() {
        // Steve has no permission here, so his own give is refused.
        List<String> out = hub.run("cmd Steve fecon give Steve 500");
        one(out, "msg Steve: You don't have permission to do that!");
        one(hub.run("fecon give Bob 5"), "console: Bob doesn't have an account!");
        one(hub.run("fecon give Steve lots"), "console: lots is not a number!");
        // Too few words and an unknown action both print the usage line.
        one(hub.run("fecon give Steve"), "console: /fecon <give|take|set> <player> <amount>");
        one(hub.run("fecon pay Steve 5"), "console: /fecon <give|take|set> <player> <amount>");
        // The short command changes nothing, so the balance checked below is still the starting
        // 200.
        none(hub.run("fecon give Steve"), "balance is now");
        assertEquals(200.0, hub.balance("Steve"));
    }

    @Test
    void fancyhubListsTheCommandsToPlayersAndTheConsole() {
        List<String> out = hub.run("cmd Steve fancyhub");
        one(out, "msg Steve: FancyHub commands:");
        one(out, "msg Steve: /fecon <give|take|set> <player> <amount>");
        // The console gets the same help lines that players get.
        one(hub.run("fancyhub"), "console: /fancyhub - Show this help");
    }
}
