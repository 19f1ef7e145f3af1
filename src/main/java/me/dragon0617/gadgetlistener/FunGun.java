/*
 * Handles right-clicks with the fun gun gadget. Off cooldown, it throws a snowball from the player
 * and starts a repeating task that watches it. When the snowball stops, the task plays heart
 * particles and a cat sound where it stopped, then cancels itself. The 4-second cooldown starts at
 * the throw.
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
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class FunGun implements Listener {
	@EventHandler
	public void onFunGun(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (!p.getItemInHand().hasItemMeta()) {return;}
		if (!p.getItemInHand().getItemMeta().hasDisplayName()) return;
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&6" + "Fun Gun" + " Gadget"))) {
					if (!p.getItemInHand().hasItemMeta()) {
						return;
					}
					if ((p.getItemInHand() == null) || (p.getItemInHand().getType() == Material.AIR)) {
						return;
					}
					if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
						long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)" + "&7You have " + remainingTime / 1000L + " seconds"));
						if (remainingTime >= 0) {
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}

					} else {
						ItemUtil.removeItem(p);
						// The snowball is final so the anonymous task can keep a reference to it.
						final Snowball s = p.launchProjectile(Snowball.class);
						new BukkitRunnable() {
							@Override
							public void run() {
								// This is checked on every run from the first. Once the snowball
								// is on the ground or removed, its last location gets the effects
								// and the task ends.
								if (s.isOnGround() || s.isDead()) {
									// This shows 10 heart particles spread up to one block on each
									// axis, within a 244-block radius.
									s.getLocation().getWorld().spigot().playEffect(s.getLocation(), Effect.HEART,0,0,1,1,1,0,10,244);
									s.getWorld().playSound(s.getLocation(),Sound.CAT_MEOW,1,1);
									cancel();
								}
							}
						}.runTaskTimer(FancyHub.pl,0L,0L);
						// The cooldown is set at the throw, without waiting for the snowball to
						// land.
						CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + (4 * 1000L));
					}
				}
			}
		}
}
