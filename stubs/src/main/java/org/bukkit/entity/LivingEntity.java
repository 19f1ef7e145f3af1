// Stand-in for the Bukkit API (org.bukkit.entity.LivingEntity): only what FancyHub calls.
package org.bukkit.entity;

import java.util.Collection;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;

/**
 * Declares only five calls, while Bukkit's LivingEntity also covers health, equipment and more.
 */
public interface LivingEntity extends Entity {
    boolean addPotionEffect(PotionEffect effect);

    Collection<PotionEffect> getActivePotionEffects();

    Location getEyeLocation();

    Block getTargetBlock(Set<Material> transparent, int maxDistance);

    <T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
