// Stand-in for the Bukkit API (org.bukkit.event.player.PlayerJoinEvent): only what FancyHub calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    public PlayerJoinEvent(Player who) {
        super(who);
    }
}
