/*
 * Surrounds a player with heart particles after they click the Heart Aura menu item while holding
 * fancyhub.heartaura. The task stored for the player's UUID is cancelled through ParticleUtil
 * before the new one is scheduled, and the new task id is stored afterwards.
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

public class HeartAura implements Listener {
	
	@EventHandler
	public void onHeartAura(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			// The name match ignores case, and players without the permission get no effect.
			if (item.equalsIgnoreCase(ItemUtil.format("&cHeart Aura")) && p.hasPermission("fancyhub.heartaura")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());
				// The Bukkit scheduler treats a period of 0 as 1, so this effect plays every tick.
				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					@Override
					public void run() {
						ParticleUtil.playParticle(p.getLocation(), Effect.HEART, 0.7f, 0.7f, 0.7f, 0, 3, 255);
					}
				}, 0L, 0L);
				ParticleUtil.set(p.getUniqueId(), task);
			}
		}
	}
}
