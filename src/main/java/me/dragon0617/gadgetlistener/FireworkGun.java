/*
 * Fires two fireworks, one red and one green, at the block the player looks at after a right-click
 * with the Firework Gun Gadget, and removes that item. A player still on cooldown gets the
 * remaining seconds and a refusal sound instead. A successful shot sets a 10-second cooldown under
 * the player's UUID.
 */
package me.dragon0617.gadgetlistener;

import java.util.Set;

import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class FireworkGun implements Listener{
	@EventHandler
	public void onFireworkGun(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (p.getItemInHand().hasItemMeta() == false || p.getItemInHand().getItemMeta().hasDisplayName() == false) {
			return;
		}
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&cFirework Gun Gadget"))) {
				if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getType() != Material.AIR && p.getItemInHand() != null){
					if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
						long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)&7You have " +remainingTime/1000 +" seconds"));
						if(remainingTime >= 0){
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
					}else{
						ItemUtil.removeItem(p);
						// A null set makes only air transparent to the sight line, and 5 caps the
						// search at five blocks. The target block is looked up again for the
						// second firework.
						ItemUtil.spawnFireWork(p.getTargetBlock((Set<Material>) null, 5).getLocation(), true, true, Color.RED);
						ItemUtil.spawnFireWork(p.getTargetBlock((Set<Material>) null, 5).getLocation(), true, true, Color.GREEN);
						CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + 10000);
					}
				}
			}
		}
	}
}
