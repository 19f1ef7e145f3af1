// Stand-in for the Minecraft server: an entity in the world (position, movement, riding, fire) and the small entity kinds.
package me.dragon0617.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class StubEntity implements Entity {
    private final String type;
    protected StubWorld world;
    protected UUID uuid = UUID.randomUUID();
    private int id;
    protected Location loc;
    private double vx, vy, vz;
    private boolean onGround, dead;
    private StubEntity passenger, vehicle;
    private int fireTicks;
    private String customName;
    private boolean customNameVisible;

    protected StubEntity(Class<? extends Entity> kind) {
        type = kind.getSimpleName().toUpperCase(Locale.ROOT);
    }

    /** A new entity for World.spawn or LivingEntity.launchProjectile (projectiles only). */
    static StubEntity create(Class<?> kind, boolean projectile) {
        if (kind == Snowball.class) return new Ball();
        if (kind == EnderPearl.class) return new Pearl();
        if (kind == Arrow.class) return new Shaft();
        if (kind == SmallFireball.class) return new Fire();
        if (!projectile && kind == Sheep.class) return new StubLiving.Woolly();
        if (!projectile && kind == TNTPrimed.class) return new Tnt();
        if (!projectile && kind == Firework.class) return new Rocket();
        // Only the seven classes above are known here; Bukkit's World.spawn and launchProjectile
        // also create many other kinds, such as other mobs, eggs and potions.
        throw new IllegalArgumentException("Cannot " + (projectile ? "launch " : "spawn ") + kind.getName());
    }

    void place(StubWorld w, Location at, int entityId) {
        world = w;
        id = entityId;
        loc = new Location(w, at.getX(), at.getY(), at.getZ(), at.getYaw(), at.getPitch());
        onGround = resting();
    }

    String typeName() {
        return type;
    }

    /** How this entity is named in printed lines: TYPE #ID (a player by his name). */
    String name() {
        return type + " #" + id;
    }

    void print(String line) {
        world.print(line);
    }

    double height() {
        return 0;
    }

    boolean gravity() {
        return true;
    }

    boolean removedOnLanding() {
        return false;
    }

    /** On landing: some projectiles are removed. */
    void landed() {
        if (removedOnLanding()) {
            remove();
        }
    }

    /** Per-tick work after movement (the TNT fuse). */
    void tick() {
    }

    private boolean resting() {
        double top = Math.rint(loc.getY());
        return Math.abs(loc.getY() - top) < 1e-6
                && world.typeAt(loc.getBlockX(), (int) top - 1, loc.getBlockZ()) != Material.AIR;
    }

    /** Moves by the velocity, landing on the first solid block on the way; then gravity and drag. */
    void move() {
        if (onGround || (!gravity() && vx == 0 && vy == 0 && vz == 0)) {
            return;
        }
        double len = Math.sqrt(vx * vx + vy * vy + vz * vz);
        int steps = Math.max(1, (int) Math.ceil(len / 0.05));
        for (int i = 1; i <= steps; i++) {
            double f = (double) i / steps;
            double x = loc.getX() + vx * f, y = loc.getY() + vy * f, z = loc.getZ() + vz * f;
            if (world.solidAt(x, y, z)) {
                loc = new Location(world, x, Math.floor(y) + 1, z, loc.getYaw(), loc.getPitch());
                vx = vy = vz = 0;
                onGround = true;
                landed();
                return;
            }
        }
        loc.add(vx, vy, vz);
        if (gravity()) {
            vy -= 0.04;
        }
        vx *= 0.98;
        vy *= 0.98;
        vz *= 0.98;
    }

    /** A passenger stands on its vehicle. */
    void follow() {
        if (vehicle.vehicle != null) {
            vehicle.follow();
        }
        Location v = vehicle.loc;
        loc = new Location(world, v.getX(), v.getY() + vehicle.height(), v.getZ(), loc.getYaw(), loc.getPitch());
    }

    /** Takes the entity out of the world without a `remove` line (a player who quits). */
    void discard() {
        dead = true;
        world.entities.remove(this);
        if (passenger != null) {
            passenger.follow();
            eject();
        }
        if (vehicle != null) {
            vehicle.setPassenger(null);
        }
    }

    public Location getLocation() {
        return loc.clone();
    }

    public World getWorld() {
        return world;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public int getEntityId() {
        return id;
    }

    public Vector getVelocity() {
        return new Vector(vx, vy, vz);
    }

    public void setVelocity(Vector v) {
        vx = v.getX();
        vy = v.getY();
        vz = v.getZ();
        if (vx != 0 || vy != 0 || vz != 0) {
            onGround = false;
        }
    }

    public boolean isOnGround() {
        return onGround;
    }

    public boolean isDead() {
        return dead;
    }

    public boolean isValid() {
        return !dead;
    }

    public void remove() {
        if (!dead) {
            print("remove " + name());
            discard();
        }
    }

    public boolean setPassenger(Entity p) {
        if (p == this) {
            return false;
        }
        if (passenger != null) {
            StubEntity old = passenger;
            passenger = null;
            old.vehicle = null;
            old.rideLine(null);
        }
        if (p == null) {
            return true;
        }
        StubEntity rider = (StubEntity) p;
        if (dead || rider.dead) {
            return false;
        }
        if (rider.vehicle != null) {
            rider.vehicle.setPassenger(null);
        }
        passenger = rider;
        rider.vehicle = this;
        rider.follow();
        rider.rideLine(this);
        return true;
    }

    private void rideLine(StubEntity on) {
        if (this instanceof StubPlayer) {
            print("ride " + name() + (on == null ? " off" : " on " + on.name()));
        }
    }

    public Entity getPassenger() {
        return passenger;
    }

    public boolean eject() {
        return passenger != null && setPassenger(null);
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
        print("fire " + name() + " " + ticks);
    }

    public int getFireTicks() {
        return fireTicks;
    }

    /**
     * Compares only the entities' positions, axis by axis. Bukkit instead grows this entity's
     * bounding box by x, y and z, so a large entity finds more there.
     */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<Entity>();
        for (StubEntity e : world.entities) {
            if (e != this && Math.abs(e.loc.getX() - loc.getX()) <= x && Math.abs(e.loc.getY() - loc.getY()) <= y
                    && Math.abs(e.loc.getZ() - loc.getZ()) <= z) {
                near.add(e);
            }
        }
        return near;
    }

    public boolean teleport(Location to) {
        if (dead) {
            return false;
        }
        // Bukkit refuses to teleport an entity that carries a passenger and returns false. The
        // stub moves it anyway and does not move the passenger along with it.
        if (vehicle != null) {
            vehicle.setPassenger(null);
        }
        loc = new Location(world, to.getX(), to.getY(), to.getZ(), to.getYaw(), to.getPitch());
        onGround = resting();
        print("teleport " + name() + " to " + StubWorld.xyz(loc));
        return true;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
    }

    static class Ball extends StubEntity implements Snowball {
        Ball() { super(Snowball.class); }
        @Override boolean removedOnLanding() { return true; }
    }

    static class Pearl extends StubEntity implements EnderPearl {
        Pearl() { super(EnderPearl.class); }
        @Override boolean removedOnLanding() { return true; }
    }

    static class Shaft extends StubEntity implements Arrow {
        Shaft() { super(Arrow.class); }
    }

    static class Fire extends StubEntity implements SmallFireball {
        Fire() { super(SmallFireball.class); }
        @Override boolean removedOnLanding() { return true; }
        @Override boolean gravity() { return false; }
    }

    static class Lightning extends StubEntity implements LightningStrike {
        Lightning() { super(LightningStrike.class); }
    }

    static class Tnt extends StubEntity implements TNTPrimed {
        private int fuse = 80;

        Tnt() { super(TNTPrimed.class); }

        public void setFuseTicks(int ticks) { fuse = ticks; }

        public int getFuseTicks() { return fuse; }

        @Override
        void tick() {
            if (--fuse <= 0) {
                remove();
                world.createExplosion(getLocation(), 4f);
            }
        }
    }

    static class Dropped extends StubEntity implements Item {
        private final ItemStack stack;

        Dropped(ItemStack stack) {
            super(Item.class);
            this.stack = stack == null ? null : stack.clone();
        }

        public ItemStack getItemStack() { return stack; }
    }

    static class Falling extends StubEntity implements FallingBlock {
        final Material material;

        Falling(Material material) {
            super(FallingBlock.class);
            this.material = material;
        }

        /** A falling block that lands becomes that block, and the entity is gone. */
        @Override
        void landed() {
            world.setTypeAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), material);
            remove();
        }
    }

    static class Rocket extends StubEntity implements Firework {
        private FireworkMeta meta;

        Rocket() { super(Firework.class); }

        public FireworkMeta getFireworkMeta() {
            return meta == null ? (FireworkMeta) new ItemStack(Material.FIREWORK).getItemMeta() : (FireworkMeta) meta.clone();
        }

        public void setFireworkMeta(FireworkMeta m) {
            meta = (FireworkMeta) m.clone();
            for (FireworkEffect fx : m.getEffects()) {
                StringBuilder colours = new StringBuilder();
                for (Color c : fx.getColors()) {
                    colours.append(colours.length() == 0 ? "" : ";").append(c.getRed()).append(',')
                            .append(c.getGreen()).append(',').append(c.getBlue());
                }
                print("firework at " + StubWorld.xyz(loc) + " " + colours + " " + (fx.hasFlicker() ? "flicker" : "-")
                        + " " + (fx.hasTrail() ? "trail" : "-"));
            }
        }
    }
}
