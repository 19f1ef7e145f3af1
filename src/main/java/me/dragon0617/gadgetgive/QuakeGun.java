/*
 * Gives players with fancyhub.quakegun 64 wooden hoes named Quake Gun Gadget in the configured
 * gadget slot when they click the Quake Gun entry in the gadgets menu, then closes the menu.
 */
package me.dragon0617.gadgetgive;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class QuakeGun implements Listener {

    @EventHandler
    public void onQuakeGun(InventoryClickEvent e) {
        if(!(e.getWhoClicked() instanceof Player))return;
        Player p = (Player)e.getWhoClicked();
        if(ItemUtil.containsDisplayName(e.getCurrentItem())){
            String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
            // Both the stripped name and the menu title must match before the permission is
            // checked.
            if(item.equalsIgnoreCase(ItemUtil.format("Quake Gun")) && e.getInventory().getTitle().contains(ItemUtil.format("&a&lGadgets"))){
                // Permission is the only way to get this gadget; without it nothing happens.
                if(p.hasPermission("fancyhub.quakegun")){
                    p.getInventory().setItem(FancyHub.pl.getConfig().getInt("GadgetSlot"), ItemUtil.giveAmount(Material.WOOD_HOE, 64, ItemUtil.format("&fQuake Gun Gadget")));
                    p.closeInventory();
                }
            }
        }
    }
}
