/*
 * Surrounds a player with green villager particles after a click on the Emerald Aura menu item by
 * a player holding fancyhub.emeraldaura. Before the new task is scheduled, the earlier task for
 * the player's UUID is cancelled through ParticleUtil, and the new task's id is then recorded.
 */
package me.dragon0617.particles;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.ItemUtil;
import me.dragon0617.utils.ParticleUtil;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class EmeraldAura implements Listener {
	
	@EventHandler
	public void onEmeraldAura(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			if (item.equalsIgnoreCase(ItemUtil.format("&aEmerald Aura")) && p.hasPermission("fancyhub.emeraldaura")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());
				// The Bukkit scheduler raises a period of 0 to 1, so this effect plays every tick.
				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					@Override
					public void run() {
						ParticleUtil.playParticle(p.getLocation(), Effect.HAPPY_VILLAGER, 0.7f, 0.7f, 0.7f, 0, 3, 255);
					}
				}, 0L, 0L);
				ParticleUtil.set(p.getUniqueId(), task);
			}
		}
	}
}
