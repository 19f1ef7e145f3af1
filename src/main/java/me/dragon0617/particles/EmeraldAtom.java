/*
 * Draws two crossed rings of green particles around a player's head, started by clicking the
 * Emerald Atom menu item with the fancyhub.emeraldatom permission. As in the other effects, the
 * task stored for the player is cancelled first, and the new task id is then stored through
 * ParticleUtil.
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

public class EmeraldAtom implements Listener {
	
	@EventHandler
	public void onEmeraldAtom(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			if (item.equalsIgnoreCase(ItemUtil.format("&aEmerald Atom")) && p.hasPermission("fancyhub.emeraldatom")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());
				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					@Override
					public void run() {
						int numberOfParticles = 40;
					    double diameter = 1.5;
					    // two tilted rings around the eyes, mirrored on the y axis
					    for (int i = 0; i < 360; i += (360 / numberOfParticles)) {
					        double angle = (i * Math.PI / 180D);
					        double x = diameter * Math.cos(angle);
					        double z = diameter * Math.sin(angle);
					        // Because y equals z, each ring lies in a tilted plane. At i = 90 the
					        // angle is pi/2, which gives offsets (0, 1.5, 1.5) and, mirrored, (0,
					        // -1.5, 1.5) from the eyes.
					        double y = diameter * Math.sin(angle);
					        Location loc = p.getEyeLocation();
					        
							// Cloning leaves loc unchanged, so both mirrored points are offset
							// from the same eye position.
							loc.getWorld().spigot().playEffect(loc.clone().add(x, y, z), Effect.HAPPY_VILLAGER, 0, 0, 3f, 0.1f, 0f, 0.1f, 0, 255);
							loc.getWorld().spigot().playEffect(loc.clone().add(x, -y, z), Effect.HAPPY_VILLAGER, 0, 0, 3f, 0.1f, 0f, 0.1f, 0, 255);
						}
						
					}
				}, 0L, 6L);
				ParticleUtil.set(p.getUniqueId(), task);
			}
		}
	}
}
