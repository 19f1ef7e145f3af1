// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryDragEvent): only what FancyHub calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class InventoryDragEvent extends InventoryInteractEvent {
    public InventoryDragEvent(InventoryView view) {
        super(view);
    }
}
