/*
 * Opens the token slot machine, passing the player and the player's name, when the "Slot machine"
 * item is clicked in an inventory titled with the red bold "Menu".
 */
package me.dragon0617.clicker;

import me.dragon0617.inventories.Inventories;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class SlotMachineMenu implements Listener {

	@EventHandler
	public void onSlotMachineMenu(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		// Only the "Slot machine" button of the main menu opens it.
		if (ItemUtil.containsDisplayName(e.getCurrentItem()) && e.getInventory().getTitle().contains(ItemUtil.format("&c&lMenu"))) {
			// The two-word name must match in full once colours are stripped; case is ignored.
			String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
			if (item.equalsIgnoreCase("Slot machine")) {
				Inventories.openTokenSlotMachine(p, p.getName());
			}
		}
	}
}
