// Stand-in for the Bukkit API (org.bukkit.Effect): only the effects FancyHub names.
package org.bukkit;

public enum Effect {
    CLOUD, COLOURED_DUST, EXPLOSION, FIREWORKS_SPARK, FLAME, FLYING_GLYPH, HAPPY_VILLAGER, HEART, LAVA_POP,
    MAGIC_CRIT, NOTE, PORTAL, SNOW_SHOVEL, SPLASH, STEP_SOUND, VILLAGER_THUNDERCLOUD
}
