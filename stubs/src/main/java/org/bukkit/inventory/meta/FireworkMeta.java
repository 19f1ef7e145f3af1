// Stand-in for the Bukkit API (org.bukkit.inventory.meta.FireworkMeta): the effects and power of a firework.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
    void addEffect(FireworkEffect effect);

    List<FireworkEffect> getEffects();

    int getPower();

    void setPower(int power);

    FireworkMeta clone();
}
