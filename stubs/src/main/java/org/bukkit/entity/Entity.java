// Stand-in for the Bukkit API (org.bukkit.entity.Entity): only what FancyHub calls.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    Location getLocation();

    World getWorld();

    UUID getUniqueId();

    int getEntityId();

    Vector getVelocity();

    void setVelocity(Vector velocity);

    boolean isOnGround();

    boolean isDead();

    boolean isValid();

    void remove();

    boolean setPassenger(Entity passenger);

    Entity getPassenger();

    boolean eject();

    Entity getVehicle();

    void setFireTicks(int ticks);

    int getFireTicks();

    List<Entity> getNearbyEntities(double x, double y, double z);

    boolean teleport(Location location);

    void setCustomName(String name);

    void setCustomNameVisible(boolean flag);
}
