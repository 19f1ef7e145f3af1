// Stand-in for the Bukkit API (org.bukkit.entity.Item): only what FancyHub calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
    ItemStack getItemStack();
}
