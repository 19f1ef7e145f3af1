// Stand-in for the Minecraft server: an online player (messages, sounds, inventories, permissions) printing what he sees.
package me.dragon0617.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;

public class StubPlayer extends StubLiving implements Player {
    private final String name;
    private final StubInventory.OfPlayer inventory = new StubInventory.OfPlayer(this);
    private final Permissions permissions = new Permissions();
    private Inventory open;
    private boolean op;

    public StubPlayer(String name) {
        super(Player.class);
        this.name = name;
        // the offline-mode id, so the same name keeps its id over rejoins
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    String name() {
        return name;
    }

    @Override
    double height() {
        return 1.8;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        for (String line : message.split("\n", -1)) {
            print("msg " + name + ": " + line);
        }
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + name + " " + sound.name());
    }

    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                    float offsetZ, float speed, int particleCount, int radius) {
                print("effect " + effect.name() + " at " + StubWorld.xyz(location) + " to " + name);
            }
        };
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    public InventoryView openInventory(Inventory inv) {
        open = inv;
        print("open " + name + " \"" + inv.getTitle() + "\"" + StubInventory.listing(inv));
        return view();
    }

    public void closeInventory() {
        if (open != null) {
            open = null;
            print("close " + name);
        }
    }

    /** The open inventory over his own, or his own alone when nothing is open. */
    InventoryView view() {
        final Inventory top = open != null ? open : inventory;
        return new InventoryView() {
            public Inventory getTopInventory() {
                return top;
            }

            public Inventory getBottomInventory() {
                return inventory;
            }

            public HumanEntity getPlayer() {
                return StubPlayer.this;
            }
        };
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    public boolean hasPermission(String node) {
        return permissions.has(node, op);
    }

    public PermissionAttachment addAttachment(Plugin plugin) {
        return permissions.addAttachment(plugin);
    }

    /** The `show NAME` lines. */
    void show() {
        print("inventory " + name + StubInventory.listing(inventory));
        print("helmet " + name + ": " + Describe.item(inventory.getHelmet()));
        print(open == null ? "open " + name + ": none" : "open " + name + " \"" + open.getTitle() + "\"" + StubInventory.listing(open));
        for (PotionEffect e : getActivePotionEffects()) {
            print("potion " + name + " " + e.getType().getName() + " " + e.getAmplifier() + " " + e.getDuration());
        }
    }
}
