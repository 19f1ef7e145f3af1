// Stand-in for the Bukkit API (org.bukkit.event.player.PlayerPickupItemEvent): only what FancyHub calls.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Has no remaining count, unlike Bukkit, whose constructor takes one and getRemaining reports it.
 */
public class PlayerPickupItemEvent extends PlayerEvent implements Cancellable {
    private final Item item;
    private boolean cancelled;

    public PlayerPickupItemEvent(Player who, Item item) {
        super(who);
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
