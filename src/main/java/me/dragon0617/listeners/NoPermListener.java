/*
 * Sends a permission message when a player clicks an item named "No Perms!"; nothing else is done,
 * so the menu stays open.
 */
package me.dragon0617.listeners;

import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class NoPermListener implements Listener {

	@EventHandler
	public void onNoPerm(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		// The "No Perms!" placeholders of the particle menu stand for auras the player lacks.
		if (ItemUtil.containsDisplayName(e.getCurrentItem())
				&& ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("No Perms!")) {
			p.sendMessage(ItemUtil.format("&cYou don't have permission to do that!"));
		}
	}
}
