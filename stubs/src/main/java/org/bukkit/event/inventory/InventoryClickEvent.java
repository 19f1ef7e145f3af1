// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryClickEvent): only what FancyHub calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {
    private final int slot;

    public InventoryClickEvent(InventoryView view, int slot) {
        super(view);
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }

    /** The item in the clicked slot of the top inventory, or null when that slot is empty. */
    public ItemStack getCurrentItem() {
        Inventory top = getInventory();
        return slot >= 0 && slot < top.getSize() ? top.getItem(slot) : null;
    }
}
