// Stand-in for the Bukkit API (org.bukkit.entity.Player): only what FancyHub calls.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    String getName();

    void playSound(Location location, Sound sound, float volume, float pitch);

    Spigot spigot();

    /** Spigot's per-player particle call; the server's player overrides it. */
    class Spigot {
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                float offsetZ, float speed, int particleCount, int radius) {
            throw new UnsupportedOperationException("particles are not supported here");
        }
    }
}
