/*
 * Handles a right-click with the item named Wizard Wand Gadget. While CoolDownManager holds an
 * unexpired entry for the player, it reports the seconds left. Otherwise it calls
 * ItemUtil.removeItem, casts one spell picked at random and sets a 13-second cooldown.
 */
package me.dragon0617.gadgetlistener;

import java.util.Random;

import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.EconomyManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class WizardWand implements Listener {

	@EventHandler
	public void onWizardWand(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (p.getItemInHand().hasItemMeta()) {
			if (p.getItemInHand().getItemMeta().hasDisplayName()) {

				if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&5Wizard Wand Gadget"))) {
						if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getType() != Material.AIR) {
							if (p.getItemInHand() != null) {

								if (CoolDownManager.containsPlayer(p.getUniqueId()) &&
										CoolDownManager.isCoolingDown(p.getUniqueId())) {
									long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)&7You have " + remainingTime / 1000 + " seconds"));


									if (remainingTime >= 0) {
										p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
									}

								} else {
									ItemUtil.removeItem(p);
									Random random = new Random();
									// nextInt(5) yields 0 to 4. Values 0 to 3 each select a spell
									// below, but 4 matches none, so that roll casts nothing and
									// still sets the cooldown.
									int randomProjectile = random.nextInt(5);

									if (randomProjectile == 0) {
										EnderPearl enderPearl = p.launchProjectile(EnderPearl.class);
										// 300 fire ticks keep the pearl burning for 15 seconds at
										// 20 ticks per second.
										enderPearl.setFireTicks(300);
										p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 1, 1);
									}

									if (randomProjectile == 1) {

										// i runs from 0 through 3, so four fireballs are launched,
										// each with its own sound.
										for (int i = 0; i <= 3; i++) {
                                            p.playSound(p.getLocation(), Sound.GHAST_FIREBALL, 1, 1);
											p.launchProjectile(SmallFireball.class);
										}
									}

									if (randomProjectile == 2) {
										TNTPrimed tnt = p.getWorld().spawn(p.getLocation(), TNTPrimed.class);
										 // The spawned TNT is thrown along the player's facing
										 // direction at twice its unit length and goes off after
										 // 40 ticks.
										 tnt.setVelocity(p.getLocation().getDirection().multiply(2));
										 tnt.setFuseTicks(40);
									}

									if (randomProjectile == 3){
										// Reads and rewrites the balance by player name, adding 35
										// credits.
										EconomyManager.setBalance(p.getName(), EconomyManager.getBalance(p.getName()) + 35);
										p.sendMessage(ItemUtil.format("&eYou have received 35 credits from your lucky spell!"));
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										p.playSound(p.getLocation(),  Sound.ITEM_PICKUP,1,2);
										p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
									}



										// The expiry is stored as an absolute timestamp 13,000 ms
										// ahead and is compared on the next click.
										CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + 13000);
									}
								}
							}
						}
					}
				}
			}
		}
	}
