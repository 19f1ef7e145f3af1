/*
 * Moves a green particle in a rising spiral of radius 1.7 around a player, started from the
 * Emerald Rings menu item with the fancyhub.emeraldrings permission. The spiral's state lives in
 * the scheduled runnable, so each player's task keeps its own position.
 */
package me.dragon0617.particles;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.ItemUtil;
import me.dragon0617.utils.ParticleUtil;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class EmeraldRings implements Listener {
	
	@EventHandler
	public void onEmeraldRings(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			if (item.equalsIgnoreCase(ItemUtil.format("&aEmerald Rings")) && p.hasPermission("fancyhub.emeraldrings")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());

				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					double t = 0;
					double r = 1.7;

					@Override
					public void run() {
						Location loc = p.getLocation();
						// Each tick, t grows by pi/16, so one turn takes 32 ticks and y climbs 0.1
						// per radian. After three turns, y is about 1.88 blocks.
						t = t + Math.PI / 16;
						double x = r * Math.cos(t);
						double y = 0.1 * t;
						double z = r * Math.sin(t);
						loc.add(x, y, z);
						p.getWorld().spigot().playEffect(loc, Effect.HAPPY_VILLAGER, 10, 0, 0, 0, 0, 0, 2, 287);

						// This brings loc back to the player's position after the effect is
						// played.
						loc.subtract(x, y, z);
						// restart the spiral after three full turns
						if(t > 6 * Math.PI) {
							t = 0;
							y = 0;
						}
					}
				}, 0L, 1L);
				ParticleUtil.set(p.getUniqueId(), task);
			}
		}
	}

}
