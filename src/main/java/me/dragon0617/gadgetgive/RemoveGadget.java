/*
 * Clears the player's gadget slot and closes the menu when a player clicks "Remove Gadget" in an
 * inventory whose title contains the green bold "Gadgets".
 */
package me.dragon0617.gadgetgive;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class RemoveGadget implements Listener {

    @EventHandler
    public void onRemoveGadget(InventoryClickEvent e) {
        if(!(e.getWhoClicked() instanceof Player))return;
        Player p = (Player)e.getWhoClicked();
        if(ItemUtil.containsDisplayName(e.getCurrentItem())){
            String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
            if(item.equalsIgnoreCase("Remove Gadget") && e.getInventory().getTitle().contains(ItemUtil.format("&a&lGadgets"))){
                // The slot number is read from the plugin config at click time, and whatever stack
                // is in that slot is removed, gadget or not.
                p.getInventory().setItem(FancyHub.pl.getConfig().getInt("GadgetSlot"), null);
                p.closeInventory();
            }
        }
    }
}
