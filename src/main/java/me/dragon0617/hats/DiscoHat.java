/*
 * Gives a player with fancyhub.discohat a leather helmet named "Disco Hat" when that item is
 * clicked, and starts a task that gives it a random RGB colour every 5 ticks. The task checks the
 * worn helmet on each run, so RemoveHat, which sets the helmet to null, also ends the loop.
 */
package me.dragon0617.hats;

import java.util.Random;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class DiscoHat implements Listener {

	@EventHandler
	public void onDiscoHat(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player))
			return;

		// This variable is final so that the anonymous task can read the player on later ticks.
		final Player p = (Player) e.getWhoClicked();

		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());

			if (item.equalsIgnoreCase("Disco Hat")) {
				if (p.hasPermission("fancyhub.discohat")) {
					p.getInventory().setHelmet(ItemUtil.makeItem(Material.LEATHER_HELMET, ItemUtil.format("&a&lDisco Hat"), null));
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					p.closeInventory();
					new BukkitRunnable() {
						Random r = new Random();
						public void run() {
							ItemStack helmet = p.getInventory().getHelmet();
							// The colour changes only while the player still wears the disco hat.
							if (!ItemUtil.containsDisplayName(helmet) || !helmet.getItemMeta().getDisplayName().equals(ItemUtil.format("&a&lDisco Hat"))) {
								cancel();
								return;
							}
							LeatherArmorMeta meta = (LeatherArmorMeta) helmet.getItemMeta();
							// Each channel ranges from 0 to 255, because nextInt(256) leaves out
							// 256.
							meta.setColor(Color.fromRGB(r.nextInt(256), r.nextInt(256), r.nextInt(256)));
							helmet.setItemMeta(meta);
							// The recoloured stack is set as the helmet again on each run.
							p.getInventory().setHelmet(helmet);
						}
					}.runTaskTimer(FancyHub.pl, 0L, 5L);
				}
			}
		}
	}
}
