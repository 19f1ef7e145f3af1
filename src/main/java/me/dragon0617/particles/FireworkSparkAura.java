/*
 * Surrounds a player with firework sparks after they click the Firework Spark Aura item while
 * holding fancyhub.fireworksparkaura. The task stored for the player's UUID is cancelled through
 * ParticleUtil, and the new task id is then stored so the next selection can stop it.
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

public class FireworkSparkAura implements Listener {
	
	@EventHandler
	public void onFireworkSparkAura(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			// The name match ignores case, and the permission must also be held; otherwise the
			// click does nothing here.
			if (item.equalsIgnoreCase(ItemUtil.format("&fFirework Spark Aura")) && p.hasPermission("fancyhub.fireworksparkaura")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());
				// A period of 0 is treated as 1 by the Bukkit scheduler, so this effect runs every
				// tick.
				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					@Override
					public void run() {
						ParticleUtil.playParticle(p.getLocation(), Effect.FIREWORKS_SPARK, 0.7f, 0.7f, 0.7f, 0, 3, 255);
					}
				}, 0L, 0L);
				ParticleUtil.set(p.getUniqueId(), task);
			}
		}
	}
}
