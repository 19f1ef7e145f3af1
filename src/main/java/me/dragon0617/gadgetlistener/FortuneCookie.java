/*
 * Handles right-clicks with the fortune cookie gadget. Off cooldown, it starts a repeating task
 * that counts its runs and sends messages on the 60th and 100th run. On the 120th run it tells one
 * of three random fortunes, which may change the player's EconomyManager balance by -25 or +75,
 * and then cancels itself. The 30-second cooldown is written right after the task is scheduled,
 * not when the task ends.
 */
package me.dragon0617.gadgetlistener;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.EconomyManager;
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

public class FortuneCookie implements Listener {
	@EventHandler
	public void onFortuneCookie(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(!p.getItemInHand().hasItemMeta()) return;
		if(!p.getItemInHand().getItemMeta().hasDisplayName()) return;
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&e"+"Fortune Cookie"+" Gadget"))) {
				if (!p.getItemInHand().hasItemMeta()) {
					return;
				}
				if ((p.getItemInHand() == null) || (p.getItemInHand().getType() == Material.AIR)) {
					return;
				}
				// The message shows whole seconds left, truncated, so 29,400 ms reads as 29.
				if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
					long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)" + "&7You have " + remainingTime / 1000L + " seconds"));
					if (remainingTime >= 0) {
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
					}
				} else {
					ItemUtil.removeItem(p);
					new BukkitRunnable() {
						// The counter lives in the anonymous task, so each use of the cookie gets
						// its own count.
						int i = 0;

						public void run() {
							i++;
							if(i == 60){
								p.sendMessage(ItemUtil.format("&a"+p.getName()+" &7> > > &eThat cookie was delicious"));
								p.playSound(p.getLocation(),Sound.BURP,1,1);
							}
							if(i == 100){
								p.sendMessage(ItemUtil.format("&a"+p.getName()+" &7> > > &eThere was a piece of paper in there!"));
							}
							// A new value from 0 to 2 is drawn on every run, but only the draw on
							// run 120 matters, so each fortune has a one-in-three chance.
							int randommessage = (int) (Math.random() * 3);
							switch(randommessage) {
								// The break sits inside the if, so on other runs control falls
								// through into the next case, where the same i check keeps it
								// idle.
								case 0: {
									if (i == 120) {
										p.sendMessage(ItemUtil.format("&aFortune Cookie &7 > > > &eYou will lose 25 credits"));
										p.sendMessage(ItemUtil.format("&aFortune Cookie &7 > > > &eYou have lost 25 credits"));
										p.playSound(p.getLocation(),Sound.ITEM_BREAK,10,29);
										// The balance is read and written back by player name, so
										// 100 becomes 75.
										EconomyManager.setBalance(p.getName(), EconomyManager.getBalance(p.getName()) - 25.0);
										break;
									}}
								case 1: {
									if (i == 120) {
										p.sendMessage(ItemUtil.format("&aFortune Cookie &7 > > > &eYou will gain 75 credits"));
										p.sendMessage(ItemUtil.format("&aFortune Cookie &7 > > > &eYou have gained 75 credits"));
										p.playSound(p.getLocation(),Sound.VILLAGER_YES,1,1);
										// This adds 75 to the balance, so 100 becomes 175.
										EconomyManager.setBalance(p.getName(),EconomyManager.getBalance(p.getName())+75);
										break;
									}}
								case 2: {
									if (i == 120) {
										p.sendMessage(ItemUtil.format("&aFortune Cookie &7 > > > &eYou have not gained anything"));
										p.sendMessage(ItemUtil.format("&aFortune Cookie &7 > > > &eYou have not gained anything"));
										p.playSound(p.getLocation(),Sound.HORSE_DEATH,1,1);
										p.getWorld().spigot().playEffect(p.getLocation(),Effect.VILLAGER_THUNDERCLOUD,0,0,0,0,0,0,3,255);
									}break;}
							}
							// The fortune has been told; stop ticking.
							if(i >= 120){
								cancel();
							}
						}
					}.runTaskTimer(FancyHub.pl,0L,0L);
					// The 30 seconds count from the click, while the fortune is still being told.
					CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + (30 * 1000L));
				}
			}}}}
