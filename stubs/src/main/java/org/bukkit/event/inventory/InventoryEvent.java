// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryEvent): only what FancyHub calls.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryEvent extends Event {
    protected InventoryView transaction;

    public InventoryEvent(InventoryView view) {
        transaction = view;
    }

    /** The top inventory of the view (the player's own one when no other is open). */
    public Inventory getInventory() {
        return transaction.getTopInventory();
    }
}
