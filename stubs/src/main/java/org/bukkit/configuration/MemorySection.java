// Stand-in for the Bukkit API (org.bukkit.configuration.MemorySection): a view on one nested LinkedHashMap of values.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map;
    private final MemoryConfiguration root;
    private final String path;

    /** root is null for the root configuration itself; path is the full dotted path of this section. */
    protected MemorySection(MemoryConfiguration root, String path, Map<String, Object> map) {
        this.root = root;
        this.path = path;
        this.map = map;
    }

    private MemoryConfiguration root() {
        return root == null ? (MemoryConfiguration) this : root;
    }

    /** Path segments; empty ones are dropped, so "balance." names the section balance. */
    static List<String> keys(String path) {
        List<String> out = new ArrayList<String>();
        for (String k : path.split("\\.")) {
            if (!k.isEmpty()) out.add(k);
        }
        return out;
    }

    private String fullPath(List<String> keys) {
        StringBuilder sb = new StringBuilder(path);
        for (String k : keys) {
            if (sb.length() > 0) sb.append('.');
            sb.append(k);
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    public Object get(String path) {
        List<String> ks = keys(path);
        Object cur = map;
        for (String k : ks) {
            cur = cur instanceof Map ? ((Map<String, Object>) cur).get(k) : null;
        }
        String full = fullPath(ks);
        // Each call wraps the stored map in a new section object, unlike Bukkit, which stores one
        // section instance and returns it each time; writes still reach this configuration because
        // the map is shared.
        if (cur instanceof Map) return new MemorySection(root(), full, (Map<String, Object>) cur);
        if (cur == null && root().getDefaults() != null) return root().getDefaults().get(full);
        return cur;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        List<String> ks = keys(path);
        if (ks.isEmpty()) throw new IllegalArgumentException("Cannot set to an empty path");
        Map<String, Object> cur = map;
        for (String k : ks.subList(0, ks.size() - 1)) {
            Object next = cur.get(k);
            if (!(next instanceof Map)) {
                if (value == null) return;
                next = new LinkedHashMap<String, Object>();
                cur.put(k, next);
            }
            cur = (Map<String, Object>) next;
        }
        String last = ks.get(ks.size() - 1);
        // A non-null map or section value is stored as a copied nested map that get later returns
        // as a section, whereas Bukkit stores the given object itself.
        if (value == null) cur.remove(last);
        else cur.put(last, plain(value));
    }

    /** Sections and maps become nested LinkedHashMaps with string keys (copied); other values stay as they are. */
    static Object plain(Object value) {
        if (value instanceof MemorySection) value = ((MemorySection) value).map;
        if (!(value instanceof Map)) return value;
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            if (e.getValue() != null) out.put(String.valueOf(e.getKey()), plain(e.getValue()));
        }
        return out;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /**
     * Keys of the defaults are never added here, unlike Bukkit, which adds them when copyDefaults
     * is on.
     */
    public Set<String> getKeys(boolean deep) {
        Set<String> out = new LinkedHashSet<String>();
        collect(map, "", deep, out);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static void collect(Map<String, Object> m, String prefix, boolean deep, Set<String> out) {
        for (Map.Entry<String, Object> e : m.entrySet()) {
            out.add(prefix + e.getKey());
            if (deep && e.getValue() instanceof Map) {
                collect((Map<String, Object>) e.getValue(), prefix + e.getKey() + ".", true, out);
            }
        }
    }

    /** The value at path if it has the type, else the default's value if that has it, else null. */
    private <T> T typed(String path, Class<T> type) {
        Object v = get(path);
        if (type.isInstance(v)) return type.cast(v);
        Configuration defaults = root().getDefaults();
        Object d = defaults == null ? null : defaults.get(fullPath(keys(path)));
        return type.isInstance(d) ? type.cast(d) : null;
    }

    public String getString(String path) {
        Object v = get(path);
        if (v != null && !(v instanceof ConfigurationSection)) return v.toString();
        Configuration defaults = root().getDefaults();
        Object d = defaults == null ? null : defaults.get(fullPath(keys(path)));
        return d != null && !(d instanceof ConfigurationSection) ? d.toString() : null;
    }

    public int getInt(String path) {
        Number n = typed(path, Number.class);
        return n == null ? 0 : n.intValue();
    }

    public double getDouble(String path) {
        Number n = typed(path, Number.class);
        return n == null ? 0 : n.doubleValue();
    }

    public boolean getBoolean(String path) {
        Boolean b = typed(path, Boolean.class);
        return b != null && b;
    }

    public boolean isConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object v = get(path);
        return v instanceof ConfigurationSection ? (ConfigurationSection) v : null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[path='" + path + "', values=" + map + "]";
    }
}
