// Stand-in for the Bukkit API (org.bukkit.FireworkEffect): an immutable firework burst and its builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FireworkEffect {
    public enum Type {
        BALL, BALL_LARGE, STAR, BURST, CREEPER
    }

    /**
     * There are no fade colours here, unlike Bukkit's builder, so an effect holds only type,
     * colours, flicker and trail.
     */
    public static final class Builder {
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<Color>();
        private boolean flicker, trail;

        Builder() {
        }

        public Builder with(Type type) {
            if (type == null) throw new IllegalArgumentException("type is null");
            this.type = type;
            return this;
        }

        public Builder withColor(Color color) {
            if (color == null) throw new IllegalArgumentException("color is null");
            colors.add(color);
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public FireworkEffect build() {
            if (colors.isEmpty()) throw new IllegalStateException("a firework effect needs at least one colour");
            return new FireworkEffect(type, colors, flicker, trail);
        }
    }

    private final Type type;
    private final List<Color> colors;
    private final boolean flicker, trail;

    private FireworkEffect(Type type, List<Color> colors, boolean flicker, boolean trail) {
        this.type = type;
        this.colors = Collections.unmodifiableList(new ArrayList<Color>(colors));
        this.flicker = flicker;
        this.trail = trail;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Type getType() {
        return type;
    }

    public List<Color> getColors() {
        return colors;
    }

    public boolean hasFlicker() {
        return flicker;
    }

    public boolean hasTrail() {
        return trail;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FireworkEffect)) return false;
        FireworkEffect e = (FireworkEffect) o;
        return type == e.type && colors.equals(e.colors) && flicker == e.flicker && trail == e.trail;
    }

    @Override
    public int hashCode() {
        return ((type.hashCode() * 31 + colors.hashCode()) * 31 + (flicker ? 1 : 0)) * 31 + (trail ? 1 : 0);
    }
}
