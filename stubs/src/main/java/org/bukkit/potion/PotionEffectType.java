// Stand-in for the Bukkit API (org.bukkit.potion.PotionEffectType): the potion kinds FancyHub names.
package org.bukkit.potion;

public abstract class PotionEffectType {
    public static final PotionEffectType SPEED = new Named("SPEED");
    public static final PotionEffectType SLOW = new Named("SLOW");

    private static final class Named extends PotionEffectType {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    public abstract String getName();

    public PotionEffect createEffect(int duration, int amplifier) {
        return new PotionEffect(this, duration, amplifier);
    }

    /**
     * Gives only the name, whereas Bukkit's also includes the numeric id.
     */
    @Override
    public String toString() {
        return getName();
    }
}
