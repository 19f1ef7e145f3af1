// Stand-in for the Bukkit API (org.bukkit.inventory.Inventory): only what FancyHub calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public interface Inventory {
    int getSize();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    boolean contains(Material material);

    /** True if some slot holds a stack equal to this one, amount included. */
    boolean contains(ItemStack item);

    ItemStack[] getContents();

    void clear();
}
