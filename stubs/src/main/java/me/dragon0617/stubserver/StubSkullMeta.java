// Stand-in for the Minecraft server: item meta of a player head (owner name).
package me.dragon0617.stubserver;

import org.bukkit.inventory.meta.SkullMeta;

public class StubSkullMeta extends StubItemMeta implements SkullMeta {
    private String owner;

    public String getOwner() {
        return owner;
    }

    /**
     * Always true here; the server returns false for owner names longer than 16 characters.
     */
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public StubSkullMeta clone() {
        return (StubSkullMeta) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && eq(owner, ((StubSkullMeta) o).owner);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + (owner == null ? 0 : owner.hashCode());
    }
}
