/*
 * Runs the Almighty Enchanter gadget on a right-click with an item whose display name equals the
 * formatted gadget name, colour codes included. A player still on cooldown only gets the remaining
 * seconds and a refusal sound. Otherwise the held item is removed and a repeating task plays glyph
 * particles, later adding flames, crits and anvil sounds. It ends with a lightning effect that
 * does no damage and a dragon death sound.
 */
package me.dragon0617.gadgetlistener;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class AlmightyEnchanter implements Listener{
	@EventHandler
	public void onAlmightyEnchanter(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Returning early for items without meta or a display name lets the later getDisplayName
		// calls assume a name is present.
		if (p.getItemInHand().hasItemMeta() == false || p.getItemInHand().getItemMeta().hasDisplayName() == false) {
			return;
		}
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&6Almighty Enchanter Gadget"))) {
				if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getType() != Material.AIR && p.getItemInHand() != null){
					if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
						long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
						// Integer division truncates: with 26,500 ms left the message reads 26
						// seconds.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)&7You have " +remainingTime/1000 +" seconds"));
						if(remainingTime >= 0){
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
					}else{
						ItemUtil.removeItem(p);
						new BukkitRunnable() {
							// Counts the runs of this task, and the run count alone decides when
							// each stage of effects begins and ends.
							int i = 0;
							public void run() {
								i++;
								p.getWorld().spigot().playEffect(p.getLocation(), Effect.FLYING_GLYPH, 0, 0, 3, 3, 3, 4, 20, 200);
								// From run 150 through run 240, every run adds flame, crit and an
								// anvil sound on top of the glyphs.
								if (i >= 150) {
									p.getWorld().spigot().playEffect(p.getLocation(), Effect.FLAME, 0, 0, 3, 3, 3, 2, 20, 200);
									p.getWorld().spigot().playEffect(p.getLocation(), Effect.MAGIC_CRIT, 0, 0, 3, 3, 3, 2, 20, 200);
									p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, 1);
								}
								if (i == 240) {
									p.getLocation().getWorld().strikeLightningEffect(p.getLocation());
									p.getWorld().playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH, 1, 1);
									cancel();
								}
							}
						}.runTaskTimer(FancyHub.pl, 0L, 0L);
						// The 27-second cooldown is stored right after the task is started, under
						// the player's UUID.
						CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + 27000);
					}
				}
			}
		}
	}
}
