package me.dragon0617.utils;

import java.util.HashMap;
import java.util.UUID;

/**
 * Holds per-player cooldown end times in epoch milliseconds, keyed by UUID.
 */
public class CoolDownManager {

    public static HashMap<UUID, Long> cooldowns = new HashMap<UUID, Long>();

    /**
     * Check whether the player's uuid is in the HashMap.
     *
     * @param uuid the player's uuid
     * @return true if player is contained in the HashMap.
     */
    public static boolean containsPlayer(UUID uuid) {
        return cooldowns.containsKey(uuid);
    }

    /**
     * Check whether the player's cooldown is still running
     * @param uuid the player's uuid
     * @return true if time is greater than current time
     */
    public static boolean isCoolingDown(UUID uuid) {
        // Needs an entry for uuid, because unboxing a missing value throws NullPointerException.
        // Returns true while the stored end time is still ahead.
        return cooldowns.get(uuid) > System.currentTimeMillis();
    }

    /**
     * set player and time in the HashMap
     * @param uuid the player's uuid
     * @param value the time in long
     */
    public static void set(UUID uuid, Long value) {
        cooldowns.put(uuid, value);
    }

    /**
     * Remove player from the HashMap
     * @param uuid the player's uuid
     */
    public static void remove(UUID uuid) {
        cooldowns.remove(uuid);
    }
}
