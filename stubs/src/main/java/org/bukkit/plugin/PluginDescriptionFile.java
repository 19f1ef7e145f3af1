// Stand-in for the Bukkit API (org.bukkit.plugin.PluginDescriptionFile): name, main class, version and commands from plugin.yml.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {
    private final String name, main, version;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();

    /** Reads plugin.yml; IllegalArgumentException when it is not a map or lacks name or main. */
    public PluginDescriptionFile(Reader reader) {
        Object data = new Yaml(new SafeConstructor(new LoaderOptions())).load(reader);
        // Bukkit throws its checked InvalidDescriptionException for a bad plugin.yml rather than
        // IllegalArgumentException.
        if (!(data instanceof Map)) throw new IllegalArgumentException("plugin.yml is not a map");
        Map<?, ?> map = (Map<?, ?>) data;
        name = required(map, "name");
        main = required(map, "main");
        // A missing version gives an empty string here, whereas Bukkit rejects a plugin.yml that
        // defines no version.
        version = map.get("version") == null ? "" : String.valueOf(map.get("version"));
        Object cmds = map.get("commands");
        if (cmds instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) cmds).entrySet()) {
                Map<String, Object> props = new LinkedHashMap<String, Object>();
                if (e.getValue() instanceof Map) {
                    for (Map.Entry<?, ?> p : ((Map<?, ?>) e.getValue()).entrySet()) props.put(String.valueOf(p.getKey()), p.getValue());
                }
                commands.put(String.valueOf(e.getKey()), props);
            }
        }
    }

    private static String required(Map<?, ?> map, String key) {
        Object v = map.get(key);
        if (v == null || String.valueOf(v).trim().isEmpty()) throw new IllegalArgumentException("plugin.yml has no " + key);
        return String.valueOf(v);
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    /** Command name -> its properties (description, usage, aliases, ...). */
    public Map<String, Map<String, Object>> getCommands() {
        return Collections.unmodifiableMap(commands);
    }
}
