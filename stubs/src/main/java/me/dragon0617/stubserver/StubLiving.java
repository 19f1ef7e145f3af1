// Stand-in for the Minecraft server: a living entity (potion effects, eyes, line of sight, projectiles) and the sheep.
package me.dragon0617.stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Sheep;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class StubLiving extends StubEntity implements LivingEntity {
    static final double EYE_HEIGHT = 1.62;
    private final Map<String, PotionEffect> effects = new LinkedHashMap<String, PotionEffect>();

    protected StubLiving(Class<? extends Entity> kind) {
        super(kind);
    }

    /** Like Bukkit without force: an effect of a type already active is refused. */
    public boolean addPotionEffect(PotionEffect effect) {
        String type = effect.getType().getName();
        if (effects.containsKey(type)) {
            return false;
        }
        effects.put(type, effect);
        print("potion " + name() + " " + type + " " + effect.getAmplifier() + " " + effect.getDuration());
        return true;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<PotionEffect>(effects.values());
    }

    public Location getEyeLocation() {
        return getLocation().add(0, EYE_HEIGHT, 0);
    }

    /** Walks from the eyes along the look direction; the first block not in `transparent` (null: AIR). */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        Location eye = getEyeLocation();
        Vector d = eye.getDirection();
        for (double t = 0; t < maxDistance; t += 0.05) {
            Block b = at(eye, d, t);
            if (transparent == null ? b.getType() != Material.AIR : !transparent.contains(b.getType())) {
                return b;
            }
        }
        return at(eye, d, maxDistance);
    }

    private Block at(Location eye, Vector d, double t) {
        return world.getBlockAt(StubWorld.floor(eye.getX() + d.getX() * t), StubWorld.floor(eye.getY() + d.getY() * t),
                StubWorld.floor(eye.getZ() + d.getZ() * t));
    }

    /** Spawns the projectile at the eyes, moving along the look direction (arrow 3.0, fireball 1.0, else 1.5). */
    public <T extends Projectile> T launchProjectile(Class<? extends T> kind) {
        StubEntity p = create(kind, true);
        double speed = p instanceof Shaft ? 3.0 : p instanceof Fire ? 1.0 : 1.5;
        Location eye = getEyeLocation();
        world.add(p, eye);
        p.setVelocity(eye.getDirection().multiply(speed));
        return kind.cast(p);
    }

    static class Woolly extends StubLiving implements Sheep {
        private DyeColor color = DyeColor.WHITE;

        Woolly() {
            super(Sheep.class);
        }

        @Override
        double height() {
            return 1.3;
        }

        public DyeColor getColor() {
            return color;
        }

        public void setColor(DyeColor c) {
            color = c;
        }
    }
}
