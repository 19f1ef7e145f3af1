/*
 * Grants the Fortune Cookie gadget when that entry is clicked in the gadgets menu. Unlike the
 * other gadgets, it is a stack of 5 cookies rather than 64, placed in the configured gadget slot.
 * Holders of fancyhub.fortunecookie get it free; others need at least 400 credits.
 */
package me.dragon0617.gadgetgive;

import java.util.Random;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.EconomyManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class FortuneCookie implements Listener {

    @EventHandler
    public void onFortuneCookie(InventoryClickEvent e){
        if(!(e.getWhoClicked() instanceof Player))return;
        Player p = (Player)e.getWhoClicked();
        if(ItemUtil.containsDisplayName(e.getCurrentItem())){
            String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
            if(item.equalsIgnoreCase(ItemUtil.format("Fortune Cookie")) && e.getInventory().getTitle().contains(ItemUtil.format("&a&lGadgets"))){
                if(p.hasPermission("fancyhub.fortunecookie") || EconomyManager.getBalance(p.getName()) >= 400){
                    // The item replaces whatever occupies the slot given by the GadgetSlot config
                    // key.
                    p.getInventory().setItem(FancyHub.pl.getConfig().getInt("GadgetSlot"), ItemUtil.giveAmount(Material.COOKIE, 5, ItemUtil.format("&eFortune Cookie Gadget")));
                    double amount = 400D;
                    // A balance of 400 qualifies and ends at 0, while a balance of 399 is refused
                    // below.
                    if(!p.hasPermission("fancyhub.fortunecookie")) EconomyManager.setBalance(p.getName(), EconomyManager.getBalance(p.getName()) - amount);
                    p.sendMessage(ItemUtil.format("&aYour balance is now &6") + EconomyManager.getBalance(p.getName()));
                    p.playSound(p.getLocation(), Sound.VILLAGER_YES, 1.0F,1.0F);
                    Random r = new Random();
                    // Random RGB colour, each channel 0 to 254, shown before the menu closes.
                    ItemUtil.spawnFireWork(p.getLocation(), true, true, Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255)));
                    p.closeInventory();
                }else{
                    // Sent only after the name and title matched.
                    p.sendMessage(ItemUtil.format("&cYou must have enough perms to use this, or you need 400 credits!"));
                }
            }
        }
    }
}
