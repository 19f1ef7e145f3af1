package me.dragon0617.utils;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * Tracks one repeating particle task id per player UUID.
 */
public class ParticleUtil {

    public static HashMap<UUID, Integer> particle = new HashMap<UUID, Integer>();

    /**
     * Set particle in the HashMap
     * @param uuid the player's uuid
     * @param task the task in integer
     */
    public static void set(UUID uuid, int task) {
        particle.put(uuid, task);
    }

    /**
     * Cancel the particle
     * @param uuid the player's uuid
     */
    public static void cancel(UUID uuid) {
        // The entry is kept after cancelling. A later set replaces it, and calling cancel again
        // targets the old id.
        if (particle.containsKey(uuid)) {
            Bukkit.getScheduler().cancelTask(particle.get(uuid));
        }
    }

    /**
     * Play a particle
     * @param l the location
     * @param e the effect
     * @param x the x axis
     * @param y the y axis
     * @param z the z axis
     * @param speed the speed
     * @param count the count
     * @param radius the radius
     */
    public static void playParticle(Location l, Effect e, float x, float y, float z, float speed, int count, int radius) {
        // Passes 0 and 0 for the effect's id and data. x, y and z are the spread around l.
        l.getWorld().spigot().playEffect(l, e, 0, 0, x, y, z, speed, count, radius);
    }
}
