/*
 * Shoots an arrow when a player right-clicks with the Explosive Bow Gadget and removes the item. A
 * repeating task trails lava particles behind the arrow. It plays up to five shooting sounds while
 * the arrow lies on the ground, then removes the arrow and creates a power-2 explosion where it
 * was. A 10-second cooldown follows, and a player still on cooldown gets the remaining seconds and
 * a refusal sound.
 */
package me.dragon0617.gadgetlistener;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class ExplosiveBow implements Listener{
	@EventHandler
	public void onExplosiveBow(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (p.getItemInHand().hasItemMeta() == false || p.getItemInHand().getItemMeta().hasDisplayName() == false) {
			return;
		}
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&6Explosive Bow Gadget"))) {
				if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getType() != Material.AIR && p.getItemInHand() != null){
					if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
						long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)&7You have " +remainingTime/1000 +" seconds"));
						if(remainingTime >= 0){
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
					}else{
						ItemUtil.removeItem(p);
						final Arrow arrow = p.launchProjectile(Arrow.class);
						new BukkitRunnable() {
							int i = 0;
							public void run() {
								i++;
								// The particle is drawn at the arrow's position on every run, so
								// the trail follows it both in flight and on the ground.
								arrow.getWorld().spigot().playEffect(arrow.getLocation(), Effect.LAVA_POP, 0, 0, 0, 0, 0, 0, 2, 255);
								// Each sound test needs both the exact run count and a grounded
								// arrow. An arrow still flying at run 30 skips that sound, so
								// anywhere from none to five sounds play, five runs apart.
								if(arrow.isOnGround() && i == 30){
									arrow.getWorld().playSound(arrow.getLocation(), Sound.SHOOT_ARROW, 1, 1);
								}
								if(arrow.isOnGround() && i == 35){
									arrow.getWorld().playSound(arrow.getLocation(), Sound.SHOOT_ARROW, 1, 1);
								}
								if(arrow.isOnGround() && i == 40){
									arrow.getWorld().playSound(arrow.getLocation(), Sound.SHOOT_ARROW, 1, 1);
								}
								if(arrow.isOnGround() && i == 45){
									arrow.getWorld().playSound(arrow.getLocation(), Sound.SHOOT_ARROW, 1, 1);
								}
								if(arrow.isOnGround() && i == 50){
									arrow.getWorld().playSound(arrow.getLocation(), Sound.SHOOT_ARROW, 1, 1);
								}
								// Run 65 ends the gadget whether or not the arrow has landed, and
								// the explosion takes the arrow's last position after the arrow is
								// removed.
								if(i == 65){
									arrow.remove();
									arrow.getWorld().createExplosion(arrow.getLocation(), 2);
									cancel();
								}
							}
						}.runTaskTimer(FancyHub.pl, 0L, 0L);
						CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + 10000);
					}
				}
			}
		}
	}
}
