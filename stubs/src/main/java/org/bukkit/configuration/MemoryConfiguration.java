// Stand-in for the Bukkit API (org.bukkit.configuration.MemoryConfiguration): the root section, with optional defaults.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryConfiguration extends MemorySection implements Configuration {
    private Configuration defaults;
    protected ConfigurationOptions options;

    public MemoryConfiguration() {
        super(null, "", new LinkedHashMap<String, Object>());
    }

    public void setDefaults(Configuration defaults) {
        this.defaults = defaults;
    }

    public Configuration getDefaults() {
        return defaults;
    }

    public ConfigurationOptions options() {
        if (options == null) options = new ConfigurationOptions(this);
        return options;
    }

    /** A deep copy of the values; with copyDefaults on, default keys missing from the values are added. */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> valuesToSave() {
        Map<String, Object> out = (Map<String, Object>) plain(map);
        if (options().copyDefaults() && defaults instanceof MemorySection) {
            merge(out, (Map<String, Object>) plain(((MemorySection) defaults).map));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            Object have = into.get(e.getKey());
            if (have == null) {
                into.put(e.getKey(), e.getValue());
            } else if (have instanceof Map && e.getValue() instanceof Map) {
                merge((Map<String, Object>) have, (Map<String, Object>) e.getValue());
            }
        }
    }

    /** Replaces all values by those of a loaded map. */
    protected void replaceValues(Map<?, ?> values) {
        map.clear();
        map.putAll(plainMap(values));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> plainMap(Map<?, ?> values) {
        return (Map<String, Object>) plain(values);
    }
}
