/*
 * Turns a right-click with the item named Tornado Gadget into a timed effect. While
 * CoolDownManager holds an unexpired entry for the player, it reports the seconds left. Otherwise
 * it calls ItemUtil.removeItem, schedules a repeating task that drops cobweb items in a spiral and
 * launches nearby entities upward, and records a 55-second cooldown.
 */
package me.dragon0617.gadgetlistener;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class Tornado implements Listener {

	@EventHandler
	public void onTornado(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (p.getItemInHand().hasItemMeta()) {
			if (p.getItemInHand().getItemMeta().hasDisplayName()) {

				if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&fTornado Gadget"))) {
						if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getType() != Material.AIR) {
							if (p.getItemInHand() != null) {

								if (CoolDownManager.containsPlayer(p.getUniqueId()) &&
										CoolDownManager.isCoolingDown(p.getUniqueId())) {
									// Integer division later turns a value such as 12,345 ms into
									// "12 seconds".
									long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)&7You have " + remainingTime / 1000 + " seconds"));


									if (remainingTime >= 0) {
										p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
									}

								} else {
									ItemUtil.removeItem(p);



									// Runs at once and then every 3 ticks, with i counting the
									// runs. The task cancels at i = 200, and that test sits inside
									// the nearby-entity loop.
									new BukkitRunnable() {
										int i;
										@Override
										public void run() {
											i++;
											// 3d tornado
											int max_height = 15;
											double max_radius = 10;
											int lines = 4;
											double height_increasement = 0.5;
											double radius_increasement = (max_radius / max_height);


											for (int l = 0; l < lines; l++) {
												for (double y = 0; y < max_height; y += height_increasement) {
													double radius = y * radius_increasement;
													double x = Math.cos(Math.toRadians(360 / lines * l + y * 25 - 10)) * radius;
													double z = Math.sin(Math.toRadians(360 / lines * l + y * 25 - 10)) * radius;

													Item item = p.getWorld().dropItemNaturally(p.getLocation().add(x, y, z), new ItemStack(Material.WEB));
													for (Entity en : p.getNearbyEntities(3, 3, 3)) {
														if (!en.equals(p)) {
															en.setVelocity(en.getLocation().getDirection().setY(1).multiply(1.3));
															if (item.isValid() || item.isOnGround() || item.isDead()) {
																item.remove();
															}

														}

														if (i >= 200) {
															cancel();
														}
													}
												}
											}
										}
									}.runTaskTimer(FancyHub.pl, 0L, 3L);



									// Stored as an absolute expiry 55,000 ms ahead, so any click
									// within 55 seconds takes the cooldown branch.
									CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + 55000);
									}
								}
							}
						}
					}
				}
			}
		}
	}
