// Stand-in for the Minecraft server: the one flat world (stone below y 64), its blocks, entities and the entity step.
package me.dragon0617.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Chunk;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

public class StubWorld implements World {
    private final StubServer server;
    private final Map<String, Material> changed = new HashMap<String, Material>();
    final List<StubEntity> entities = new ArrayList<StubEntity>();
    private int nextId = 1;

    public StubWorld(StubServer server) {
        this.server = server;
    }

    void print(String line) {
        server.print(line);
    }

    int nextEntityId() {
        return nextId++;
    }

    Material typeAt(int x, int y, int z) {
        Material m = changed.get(x + "," + y + "," + z);
        if (m != null) {
            return m;
        }
        // Unlike a generated world, the ground here is stone below y 64 and air from 64 up,
        // changed only through setTypeAt.
        return y < 64 ? Material.STONE : Material.AIR;
    }

    void setTypeAt(int x, int y, int z, Material type) {
        changed.put(x + "," + y + "," + z, type);
        print("block " + x + " " + y + " " + z + " " + type);
    }

    boolean solidAt(double x, double y, double z) {
        return typeAt(floor(x), floor(y), floor(z)) != Material.AIR;
    }

    static int floor(double d) {
        return (int) Math.floor(d);
    }

    /** `%.1f %.1f %.1f`, with -0.0 written as 0.0. */
    static String xyz(Location l) {
        return num(l.getX()) + " " + num(l.getY()) + " " + num(l.getZ());
    }

    static String num(double d) {
        String s = String.format(java.util.Locale.ROOT, "%.1f", d);
        return s.equals("-0.0") ? "0.0" : s;
    }

    /** Adds an entity at a location and prints its spawn line (players are added silently). */
    <T extends StubEntity> T add(T e, Location at) {
        e.place(this, at, nextEntityId());
        entities.add(e);
        if (!(e instanceof StubPlayer)) {
            print("spawn " + e.typeName() + " #" + e.getEntityId() + " at " + xyz(at));
        }
        return e;
    }

    /** One tick of entity movement: free entities move, passengers follow their vehicles, fuses burn. */
    void step() {
        List<StubEntity> all = new ArrayList<StubEntity>(entities);
        for (StubEntity e : all) {
            if (!e.isDead() && e.getVehicle() == null) {
                e.move();
            }
        }
        for (StubEntity e : all) {
            if (!e.isDead() && e.getVehicle() != null) {
                e.follow();
            }
        }
        for (StubEntity e : all) {
            if (!e.isDead()) {
                e.tick();
            }
        }
    }

    public Block getBlockAt(int x, int y, int z) {
        return new StubBlock(this, x, y, z);
    }

    public List<Entity> getEntities() {
        return new ArrayList<Entity>(entities);
    }

    Chunk chunk(final int cx, final int cz) {
        return new Chunk() {
            public Entity[] getEntities() {
                List<Entity> in = new ArrayList<Entity>();
                for (StubEntity e : entities) {
                    Location l = e.getLocation();
                    if (l.getBlockX() >> 4 == cx && l.getBlockZ() >> 4 == cz) {
                        in.add(e);
                    }
                }
                return in.toArray(new Entity[0]);
            }
        };
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        return type.cast(add(StubEntity.create(type, false), location));
    }

    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        return add(new StubEntity.Falling(material), location);
    }

    public Item dropItemNaturally(Location location, ItemStack item) {
        return add(new StubEntity.Dropped(item), location);
    }

    /**
     * Only prints a line and returns true; a real server breaks blocks, hurts entities and returns
     * false when the explosion is cancelled.
     */
    public boolean createExplosion(Location location, float power) {
        print("explosion at " + xyz(location) + " power " + num(power));
        return true;
    }

    public LightningStrike strikeLightningEffect(Location location) {
        print("lightning at " + xyz(location));
        StubEntity.Lightning bolt = new StubEntity.Lightning();
        bolt.place(this, location, nextEntityId());
        return bolt;
    }

    /**
     * Only prints the sound's name; volume and pitch are ignored, and no player hears anything as
     * on a real server.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound.name() + " at " + xyz(location));
    }

    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                    float offsetZ, float speed, int particleCount, int radius) {
                // Only prints; the id, data, offsets, speed, count and radius that a real server
                // uses for particles are ignored.
                print("effect " + effect.name() + " at " + xyz(location));
            }
        };
    }
}
