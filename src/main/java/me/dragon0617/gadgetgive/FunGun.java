/*
 * Gives players with fancyhub.fungun 64 blaze rods named Fun Gun Gadget in the configured gadget
 * slot when they click the Fun Gun entry in the gadgets menu, then closes the menu.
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

public class FunGun implements Listener {

    @EventHandler
    public void onFunGun(InventoryClickEvent e) {
        if(!(e.getWhoClicked() instanceof Player))return;
        Player p = (Player)e.getWhoClicked();
        if(ItemUtil.containsDisplayName(e.getCurrentItem())){
            String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
            if(item.equalsIgnoreCase(ItemUtil.format("Fun Gun")) && e.getInventory().getTitle().contains(ItemUtil.format("&a&lGadgets"))){
                // There is no credit price; without the permission the click has no effect and no
                // message is sent.
                if(p.hasPermission("fancyhub.fungun")){
                    p.getInventory().setItem(FancyHub.pl.getConfig().getInt("GadgetSlot"), ItemUtil.giveAmount(Material.BLAZE_ROD, 64, ItemUtil.format("&6Fun Gun Gadget")));
                    p.closeInventory();
                }
            }
        }
    }
}
