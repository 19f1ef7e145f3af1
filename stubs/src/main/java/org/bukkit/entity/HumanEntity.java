// Stand-in for the Bukkit API (org.bukkit.entity.HumanEntity): only what FancyHub calls.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permissible;

/**
 * Unlike Bukkit's HumanEntity, this interface does not extend AnimalTamer.
 */
public interface HumanEntity extends LivingEntity, Permissible, InventoryHolder {
    String getName();

    PlayerInventory getInventory();

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
