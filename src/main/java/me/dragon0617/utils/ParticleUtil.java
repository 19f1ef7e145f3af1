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

    /**
     * Play two opposite strands of dust narrowing towards the top, rotated by phi
     * @param loc the feet location, moved and moved back for each point
     * @param phi the rotation
     * @param speed 1 for rainbow dust, 0 for red dust
     */
    public static void playHelix(Location loc, double phi, float speed) {
        for (double t = 0; t <= 2 * Math.PI; t = t + Math.PI / 16) {
            for (double i = 0; i <= 1; i = i + 1) {
                // Radius 0.2 × (2π − t) shrinks from about 1.26 blocks at t = 0 to 0 at the top.
                double x = 0.4 * (2 * Math.PI - t) * 0.5 * Math.cos(t + phi + i * Math.PI);
                double y = 0.5 * t;
                double z = 0.4 * (2 * Math.PI - t) * 0.5 * Math.sin(t + phi + i * Math.PI);
                loc.add(x, y, z);
                playParticle(loc, Effect.COLOURED_DUST, 0, 0, 0, speed, 2, 287);
                // The same loc is reused for every point, so this undo is needed to keep each
                // offset relative to the feet.
                loc.subtract(x, y, z);
            }
        }
    }
}
