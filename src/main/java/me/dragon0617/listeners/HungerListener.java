/*
 * Cancels every food level change with no condition, so hunger neither drops nor refills.
 */
package me.dragon0617.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class HungerListener implements Listener {
	
	@EventHandler
	public void onHunger(FoodLevelChangeEvent e){
		e.setCancelled(true);
	}

}
