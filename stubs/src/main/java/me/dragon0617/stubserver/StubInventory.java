// Stand-in for the Minecraft server: a chest inventory and, nested, a player's own inventory (which prints its changes).
package me.dragon0617.stubserver;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StubInventory implements Inventory {
    private final String title;
    protected final ItemStack[] items;

    public StubInventory(int size, String title) {
        if (size <= 0 || size % 9 != 0) {
            throw new IllegalArgumentException("Inventory size must be a positive multiple of 9, not " + size);
        }
        this.title = title;
        items = new ItemStack[size];
    }

    /** A stored stack counts as empty when it is AIR or has no items left. */
    static ItemStack live(ItemStack s) {
        return s == null || s.getType() == Material.AIR || s.getAmount() <= 0 ? null : s;
    }

    /** `: SLOT=ITEM, SLOT=ITEM` for the non-empty slots (just `:` when there are none). */
    static String listing(Inventory inv) {
        StringBuilder b = new StringBuilder(":");
        String sep = " ";
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack s = inv.getItem(i);
            if (s != null) {
                b.append(sep).append(i).append('=').append(Describe.item(s));
                sep = ", ";
            }
        }
        return b.toString();
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    /** The stored stack itself (changing it changes the slot), or null when the slot is empty. */
    public ItemStack getItem(int index) {
        return live(items[index]);
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    public boolean contains(Material material) {
        for (ItemStack s : items) {
            if (live(s) != null && s.getType() == material) {
                return true;
            }
        }
        return false;
    }

    public boolean contains(ItemStack item) {
        for (ItemStack s : items) {
            if (item != null && live(s) != null && item.equals(s)) {
                return true;
            }
        }
        return false;
    }

    public ItemStack[] getContents() {
        ItemStack[] c = new ItemStack[items.length];
        for (int i = 0; i < c.length; i++) {
            c[i] = live(items[i]);
        }
        return c;
    }

    public void clear() {
        java.util.Arrays.fill(items, null);
    }

    /** A player's 36 slots (0-8 the hotbar) plus the helmet; slot and helmet changes print a line. */
    static class OfPlayer extends StubInventory implements PlayerInventory {
        private final StubPlayer owner;
        private ItemStack helmet;
        private int held;

        OfPlayer(StubPlayer owner) {
            super(36, "container.inventory");
            this.owner = owner;
        }

        @Override
        public void setItem(int index, ItemStack item) {
            super.setItem(index, item);
            owner.print("slot " + owner.getName() + " " + index + ": " + Describe.item(getItem(index)));
        }

        public ItemStack getHelmet() {
            return live(helmet);
        }

        public void setHelmet(ItemStack item) {
            helmet = item == null ? null : item.clone();
            owner.print("helmet " + owner.getName() + ": " + Describe.item(getHelmet()));
        }

        /** Never null: an empty hand gives an AIR stack. */
        public ItemStack getItemInHand() {
            ItemStack s = getItem(held);
            return s == null ? new ItemStack(Material.AIR) : s;
        }

        public void setItemInHand(ItemStack stack) {
            setItem(held, stack);
        }

        public int getHeldItemSlot() {
            return held;
        }

        public void setHeldItemSlot(int slot) {
            if (slot < 0 || slot > 8) {
                throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
            }
            held = slot;
        }
    }
}
