/*
 * Starts a repeating splash particle effect around a player who clicks the Water Splash Aura item
 * and holds its permission. The player's earlier task in ParticleUtil is cancelled first, and the
 * new task id is stored so a later selection can cancel it.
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

public class SplashAura implements Listener {

    @EventHandler
    public void onSplashAura(InventoryClickEvent e) {
        // Only players can get an aura; other clickers are ignored.
        if (!(e.getWhoClicked() instanceof Player)) return;
        Player p = (Player) e.getWhoClicked();
        if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
            String item = e.getCurrentItem().getItemMeta().getDisplayName();
            if (item.equalsIgnoreCase(ItemUtil.format("&bWater Splash Aura"))) {
                if (p.hasPermission("fancyhub.watersplashaura")) {
                    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.f, 1.f);
                    p.closeInventory();
                    // Cancelling before scheduling keeps one particle task per player; set below
                    // overwrites the old id.
                    ParticleUtil.cancel(p.getUniqueId());
                    final int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
                        @Override
                        public void run() {
                            // The location is read again on each run, so the splash follows the
                            // player as they move.
                            ParticleUtil.playParticle(p.getLocation(), Effect.SPLASH, 0.7f, 0.7f, 0.7f, 0.f, 3, 255);
                        }
                    }, 0, 0);
                    ParticleUtil.set(p.getUniqueId(), task);
                }
            }
        }
    }
}
