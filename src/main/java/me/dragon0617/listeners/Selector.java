/*
 * Opens the main menu when a player right-clicks, in the air or on a block, while holding an ender
 * chest whose display name is exactly the formatted green bold "Cosmetics". Both the material and
 * the coloured name must match.
 */
package me.dragon0617.listeners;

import me.dragon0617.inventories.Inventories;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Selector implements Listener {

	@EventHandler
	public void onSelect(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The cosmetics chest that Join puts in CosmeticSlot opens the main menu.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getType() == Material.ENDER_CHEST && ItemUtil.containsDisplayName(p.getItemInHand())
					&& p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&a&lCosmetics"))) {
				Inventories.openMainMenu(p, p.getName());
			}
		}
	}
}
