// Stand-in for the Bukkit API (org.bukkit.entity.Sheep): only what FancyHub calls.
package org.bukkit.entity;

import org.bukkit.DyeColor;

public interface Sheep extends LivingEntity {
    DyeColor getColor();

    void setColor(DyeColor color);
}
