/*
 * Surrounds a player with snow particles after they click the Snow Aura menu item while holding
 * fancyhub.snowaura. The task stored for the player's UUID is cancelled through ParticleUtil, and
 * the new task id is then recorded so the next selection can stop it.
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

public class SnowAura implements Listener {
	
	@EventHandler
	public void onSnowAura(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			// The name is compared ignoring case, and players lacking the permission are left
			// unchanged.
			if (item.equalsIgnoreCase(ItemUtil.format("&fSnow Aura")) && p.hasPermission("fancyhub.snowaura")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());
				// A period of 0 is raised to 1 by the Bukkit scheduler, so this runs every tick.
				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					@Override
					public void run() {
						ParticleUtil.playParticle(p.getLocation(), Effect.SNOW_SHOVEL, 0.7f, 0.7f, 0.7f, 0, 5, 255);
					}
				}, 0L, 0L);
				ParticleUtil.set(p.getUniqueId(), task);
			}
		}
	}
}
