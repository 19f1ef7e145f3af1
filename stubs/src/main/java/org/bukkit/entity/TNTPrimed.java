// Stand-in for the Bukkit API (org.bukkit.entity.TNTPrimed): only what FancyHub calls.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {
    void setFuseTicks(int ticks);

    int getFuseTicks();
}
