/*
 * Cancels every damage event where one entity hurts another, with no permission check or
 * exception.
 */
package me.dragon0617.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamageListeners implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e){
		e.setCancelled(true);
	}

}
