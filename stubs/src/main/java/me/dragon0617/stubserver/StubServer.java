// Stand-in for the Minecraft server: owns the world, players, scheduler and plug-ins, and runs console lines.
package me.dragon0617.stubserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public class StubServer implements Server {
    private static final String UNKNOWN = "Unknown command. Type \"/help\" for help.";

    private final File dir;
    private final Consumer<String> out;
    private final StubScheduler scheduler;
    private final StubPluginManager plugins;
    private final StubWorld world = new StubWorld(this);
    private final Map<String, StubPlayer> players = new LinkedHashMap<String, StubPlayer>();
    private final CommandSender console = new Console();
    private List<String> captured;
    private boolean stopped;

    public StubServer(File dir, Consumer<String> out) {
        this.dir = dir;
        this.out = out;
        scheduler = new StubScheduler(this::print);
        plugins = new StubPluginManager(this::print);
        Bukkit.setServer(this);
    }

    /** Loads and enables the plug-ins in dir/plugins. */
    public void start() {
        plugins.loadPlugins(new File(dir, "plugins"));
        plugins.enablePlugins();
    }

    /** Disables the plug-ins and cancels their tasks (once). */
    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        plugins.disablePlugins();
        for (Plugin p : plugins.getPlugins()) {
            scheduler.cancelTasks(p);
        }
    }

    /** Prints one output line: colour codes stripped, passed to `out` and to the running handle(). */
    void print(String line) {
        String s = ChatColor.stripColor(line);
        out.accept(s);
        if (captured != null) {
            captured.add(s);
        }
    }

    /** Runs one console line and returns the lines printed meanwhile. */
    public List<String> handle(String line) {
        List<String> outer = captured;
        List<String> mine = new ArrayList<String>();
        captured = mine;
        try {
            run(line.trim());
        } catch (RuntimeException e) {
            print("error: " + line.trim() + ": " + e);
        } finally {
            captured = outer;
            if (outer != null) {
                outer.addAll(mine);
            }
        }
        return mine;
    }

    /** One tick: scheduled tasks, then the entity step. */
    public void tick() {
        scheduler.tick();
        world.step();
    }

    public StubWorld getWorld() {
        return world;
    }

    /** The online player of that name, or null. */
    public StubPlayer getPlayer(String name) {
        return players.get(name);
    }

    private void run(String line) {
        if (line.isEmpty()) {
            return;
        }
        String[] w = line.split("\\s+");
        String cmd = w[0];
        if (cmd.equals("stop")) {
            stop();
        } else if (cmd.equals("wait")) {
            int ticks = Integer.parseInt(w[1]);
            for (int i = 0; i < ticks; i++) {
                tick();
            }
        } else if (cmd.equals("join")) {
            join(w[1]);
        } else if (PLAYER_LINES.contains(cmd)) {
            StubPlayer p = players.get(w[1]);
            if (p == null) {
                print("no player " + w[1]);
            } else {
                playerLine(p, cmd, w, line);
            }
        } else {
            String c = line.startsWith("/") ? line.substring(1) : line;
            if (!plugins.dispatchCommand(console, c)) {
                console.sendMessage(UNKNOWN);
            }
        }
    }

    private static final List<String> PLAYER_LINES = java.util.Arrays.asList("quit", "op", "perm", "tp", "look",
            "hold", "use", "useon", "click", "drag", "chat", "break", "place", "drop", "pickup", "hit", "hunger",
            "cmd", "show");

    private void join(String name) {
        StubPlayer old = players.get(name);
        if (old != null) {
            quit(old);
        }
        StubPlayer p = new StubPlayer(name);
        // Every join places the player at 0.5, 64, 0.5 with yaw and pitch 0; a real server uses
        // the player's saved location or the world spawn.
        world.add(p, new Location(world, 0.5, 64, 0.5, 0f, 0f));
        players.put(name, p);
        fire(new PlayerJoinEvent(p));
    }

    private void quit(StubPlayer p) {
        fire(new PlayerQuitEvent(p));
        p.discard();
        players.remove(p.getName());
    }

    private void playerLine(StubPlayer p, String cmd, String[] w, String line) {
        Location feet = p.getLocation();
        if (cmd.equals("quit")) {
            quit(p);
        } else if (cmd.equals("op")) {
            p.setOp(true);
        } else if (cmd.equals("perm")) {
            PermissionAttachment a = p.addAttachment(plugins.getPlugins().isEmpty() ? null : plugins.getPlugins().get(0));
            a.setPermission(w[2], true);
        } else if (cmd.equals("tp")) {
            p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
                    feet.getYaw(), feet.getPitch()));
        } else if (cmd.equals("look")) {
            p.loc.setYaw(Float.parseFloat(w[2]));
            p.loc.setPitch(Float.parseFloat(w[3]));
        } else if (cmd.equals("hold")) {
            p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
        } else if (cmd.equals("use")) {
            ItemStack held = StubInventory.live(p.getItemInHand());
            fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, held));
        } else if (cmd.equals("useon") || cmd.equals("hit")) {
            StubPlayer other = players.get(w[2]);
            if (other == null) {
                print("no player " + w[2]);
            } else if (cmd.equals("useon")) {
                fire(new PlayerInteractEntityEvent(p, other));
            } else {
                fire(new EntityDamageByEntityEvent(p, other));
            }
        } else if (cmd.equals("click")) {
            fire(new InventoryClickEvent(p.view(), Integer.parseInt(w[2])));
        } else if (cmd.equals("drag")) {
            fire(new InventoryDragEvent(p.view()));
        } else if (cmd.equals("chat")) {
            // The chat event is fired synchronously on the caller's thread here, whereas a real
            // server fires player chat asynchronously, off the main thread.
            AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, rest(line, 2));
            if (fire(e)) {
                print("chat " + p.getName() + ": " + e.getMessage());
            }
        } else if (cmd.equals("break")) {
            Block b = world.getBlockAt(feet.getBlockX(), feet.getBlockY() - 1, feet.getBlockZ());
            if (fire(new BlockBreakEvent(b, p))) {
                b.setType(Material.AIR);
            }
        } else if (cmd.equals("place")) {
            Block b = feet.getBlock();
            Material before = b.getType();
            b.setType(Material.STONE);
            if (!fire(new BlockPlaceEvent(b, p))) {
                b.setType(before);
            }
        } else if (cmd.equals("drop")) {
            Item item = world.dropItemNaturally(feet, p.getItemInHand());
            if (fire(new PlayerDropItemEvent(p, item))) {
                p.setItemInHand(null);
            } else {
                item.remove();
            }
        } else if (cmd.equals("pickup")) {
            pickup(p, world.dropItemNaturally(feet, new ItemStack(Material.STONE)));
        } else if (cmd.equals("hunger")) {
            // The new food level is always 19 in this stub, whatever the player's hunger; a real
            // server passes the level the player is about to have.
            fire(new FoodLevelChangeEvent(p, 19));
        } else if (cmd.equals("cmd")) {
            String c = rest(line, 2);
            if (!plugins.dispatchCommand(p, c.startsWith("/") ? c.substring(1) : c)) {
                p.sendMessage(UNKNOWN);
            }
        } else if (cmd.equals("show")) {
            p.show();
        }
    }

    private void pickup(StubPlayer p, Item item) {
        if (!fire(new PlayerPickupItemEvent(p, item))) {
            return;
        }
        Inventory inv = p.getInventory();
        for (int i = 0; i < inv.getSize(); i++) {
            if (inv.getItem(i) == null) {
                inv.setItem(i, item.getItemStack());
                item.remove();
                return;
            }
        }
    }

    /** The text after the first n words of the line. */
    private static String rest(String line, int n) {
        String[] parts = line.split("\\s+", n + 1);
        return parts.length > n ? parts[n] : "";
    }

    /** Dispatches the event; for a cancellable one prints `event NAME cancelled|allowed`. True if allowed. */
    private boolean fire(Event e) {
        plugins.callEvent(e);
        if (!(e instanceof Cancellable)) {
            return true;
        }
        boolean cancelled = ((Cancellable) e).isCancelled();
        print("event " + e.getEventName() + (cancelled ? " cancelled" : " allowed"));
        return !cancelled;
    }

    public StubPluginManager getPluginManager() {
        return plugins;
    }

    public StubScheduler getScheduler() {
        return scheduler;
    }

    public Collection<StubPlayer> getOnlinePlayers() {
        // A fresh copy of the current players is returned, so later joins and quits don't show in
        // it; a real server returns an unmodifiable live view.
        return new ArrayList<StubPlayer>(players.values());
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner argument is ignored, so no holder is kept with the inventory; a real server
        // keeps it as the inventory's holder.
        return new StubInventory(size, title);
    }

    /** The console: every permission, messages print as `console: TEXT`. */
    private class Console implements CommandSender {
        private final Permissions permissions = new Permissions();

        public void sendMessage(String message) {
            for (String l : message.split("\n", -1)) {
                print("console: " + l);
            }
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean isOp() {
            return true;
        }

        /**
         * Setting op on the console does nothing here; a real server's console throws
         * UnsupportedOperationException instead.
         */
        public void setOp(boolean value) {
        }

        public boolean hasPermission(String node) {
            return true;
        }

        public PermissionAttachment addAttachment(Plugin plugin) {
            return permissions.addAttachment(plugin);
        }
    }
}
