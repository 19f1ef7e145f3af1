/*
 * Starts a repeating blood-block effect for a player who clicks the menu item named Blood Aura
 * while holding the fancyhub.bloodaura permission. The handler cancels the task stored for the
 * player's UUID through ParticleUtil, schedules the new task on the main server thread, and stores
 * the new task id under the same UUID so a later choice can stop it.
 */
package me.dragon0617.particles;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.ItemUtil;
import me.dragon0617.utils.ParticleUtil;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class BloodAura implements Listener {
	
	@EventHandler
	public void onBloodAura(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			if (item.equalsIgnoreCase(ItemUtil.format("&cBlood Aura")) && p.hasPermission("fancyhub.bloodaura")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());
				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					@Override
					public void run() {
						// This runs every 5 ticks, or four times a second. STEP_SOUND is given the
						// redstone block's id as its block type, spread by 0.7, 1.3 and 0.7 around
						// the player's location.
						p.getWorld().spigot().playEffect(p.getLocation(), Effect.STEP_SOUND, Material.REDSTONE_BLOCK.getId(), 0, 0.7f, 1.3f, 0.7f, 0f, 5, 255);
					}
				}, 0L, 5L);
				ParticleUtil.set(p.getUniqueId(), task);
			}
		}
	}
}
