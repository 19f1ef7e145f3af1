/*
 * Gives the Teleport Stick gadget from a menu. A click on the item named Teleport Stick, in an
 * inventory whose title contains the formatted gadgets title, works for a holder of
 * fancyhub.teleportstick or for anyone with at least 200 credits. A stack of 64 sticks goes into
 * the configured GadgetSlot. The player then sees the new balance, hears a sound, gets a firework
 * in a random colour, and the menu closes.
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

public class TeleportStick implements Listener{
	@EventHandler
	public void onTeleportStick(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)){
			return;
		}
		Player p = (Player) e.getWhoClicked();
		// Colour codes are stripped from the clicked name before the test below, and
		// equalsIgnoreCase also ignores letter case, so only the plain words must match.
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
			if (item.equalsIgnoreCase(ItemUtil.format("Teleport Stick")) && e.getInventory().getTitle().contains(ItemUtil.format("&a&lGadgets"))){
				if (p.hasPermission("fancyhub.teleportstick") || EconomyManager.getBalance(p.getName()) >= 200){
					// setItem replaces whatever already sits in the configured GadgetSlot of the
					// player's inventory.
					p.getInventory().setItem(FancyHub.pl.getConfig().getInt("GadgetSlot"), ItemUtil.giveAmount(Material.STICK, 64, ItemUtil.format("&5Teleport Stick Gadget")));
					double amount = 200.0;
					// Only a player without the permission pays the 200.
					if (!p.hasPermission("fancyhub.teleportstick")) EconomyManager.setBalance(p.getName(), EconomyManager.getBalance(p.getName()) - amount);
					p.sendMessage(ItemUtil.format("&aYour balance is now &6") + EconomyManager.getBalance(p.getName()));
					p.playSound(p.getLocation(), Sound.VILLAGER_YES, 1f, 1f);
					Random r = new Random();
					// nextInt(255) yields 0 to 254, so each colour channel passed to fromRGB stays
					// within its range.
					ItemUtil.spawnFireWork(p.getLocation(), true, true, Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255)));
					p.closeInventory();
				}else{
					p.sendMessage(ItemUtil.format("&cYou must have enough perms to use this, or you need 200 credits!"));
				}
			}
		}
	}
}
