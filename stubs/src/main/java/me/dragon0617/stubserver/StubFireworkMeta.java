// Stand-in for the Minecraft server: item meta of a firework rocket (effects and power).
package me.dragon0617.stubserver;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

public class StubFireworkMeta extends StubItemMeta implements FireworkMeta {
    private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
    private int power;

    public void addEffect(FireworkEffect effect) {
        if (effect == null) throw new IllegalArgumentException("effect is null");
        effects.add(effect);
    }

    public List<FireworkEffect> getEffects() {
        return new ArrayList<FireworkEffect>(effects);
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        if (power < 0 || power > 128) throw new IllegalArgumentException("power " + power + " is not between 0 and 128");
        this.power = power;
    }

    @Override
    public StubFireworkMeta clone() {
        StubFireworkMeta copy = (StubFireworkMeta) super.clone();
        copy.effects = getEffects();
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        StubFireworkMeta m = (StubFireworkMeta) o;
        return power == m.power && effects.equals(m.effects);
    }

    @Override
    public int hashCode() {
        return (super.hashCode() * 31 + effects.hashCode()) * 31 + power;
    }
}
