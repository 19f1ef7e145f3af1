// Stand-in for the Bukkit API (org.bukkit.Material): only what FancyHub calls, with the 1.8 numeric ids.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public enum Material {
    AIR(0), STONE(1), GLASS(20), WEB(30), WOOL(35), YELLOW_FLOWER(37), RED_MUSHROOM(40), TNT(46), CHEST(54),
    ICE(79), CACTUS(81), JUKEBOX(84), ENDER_PORTAL_FRAME(120), ENDER_CHEST(130), EMERALD_BLOCK(133),
    REDSTONE_BLOCK(152), STAINED_GLASS_PANE(160), BARRIER(166),
    BOW(261), COAL(263), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), STICK(280), WOOD_HOE(290),
    DIAMOND_HOE(293), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301),
    GOLD_HELMET(314), WATER_BUCKET(326), MINECART(328), REDSTONE(331), SNOW_BALL(332), BOOK(340), COOKIE(357),
    ENDER_PEARL(368), BLAZE_ROD(369), GOLD_NUGGET(371), BLAZE_POWDER(377), EMERALD(388), SKULL_ITEM(397),
    NETHER_STAR(399), FIREWORK(401), GOLD_BARDING(418), DIAMOND_BARDING(419);

    private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();
    static {
        for (Material m : values()) BY_ID.put(m.id, m);
    }

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Ids of materials not listed here, such as 2, give null, where Bukkit returns the matching
     * material.
     */
    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }

    public static Material getMaterial(String name) {
        if (name == null) return null;
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
