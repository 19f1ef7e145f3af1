package me.dragon0617.utils;

import java.util.HashMap;
import java.util.UUID;

/**
 * Holds per-player cooldown end times in epoch milliseconds, keyed by UUID.
 */
public class CoolDownManager {

    public static HashMap<UUID, Long> task = new HashMap<UUID, Long>();

    /**
     * Check whether the player's uuid is in the HashMap.
     *
     * @param uuid the player's uuid
     * @return true if player is contained in the HashMap.
     */
    public static boolean containsPlayer(UUID uuid) {
        return task.containsKey(uuid);
    }

    /**
     * Get time and player from the HashMap
     * @param uuid the player's uuid
     * @return true if time is greater than current time
     */
    public static boolean getPlayerAndTime(UUID uuid) {
        // Needs an entry for uuid, because unboxing a missing value throws NullPointerException.
        // Returns true while the stored end time is still ahead.
        return task.get(uuid) > System.currentTimeMillis();
    }

    /**
     * set player and time in the HashMap
     * @param uuid the player's uuid
     * @param value the time in long
     */
    public static void set(UUID uuid, Long value) {
        task.put(uuid, value);
    }

    /**
     * Remove player from the HashMap
     * @param uuid the player's uuid
     */
    public static void remove(UUID uuid) {
        task.remove(uuid);
    }
}
