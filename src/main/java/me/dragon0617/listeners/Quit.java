/*
 * Hands the leaving player's UUID to ParticleUtil.cancel, the only work done when a player quits.
 */
package me.dragon0617.listeners;

import me.dragon0617.utils.ParticleUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener 
{
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		ParticleUtil.cancel(e.getPlayer().getUniqueId());
	}

}
