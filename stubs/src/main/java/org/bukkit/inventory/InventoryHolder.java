// Stand-in for the Bukkit API (org.bukkit.inventory.InventoryHolder): only what FancyHub calls.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
