// Stand-in for the Bukkit API (org.bukkit.configuration.file.YamlConfiguration): configuration read and written as YAML by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    @Override
    public String saveToString() {
        DumperOptions opts = new DumperOptions();
        opts.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        opts.setIndent(2);
        opts.setAllowUnicode(true);
        String text = new Yaml(opts).dump(valuesToSave());
        return text.equals("{}\n") ? "" : text;
    }

    @Override
    public void loadFromString(String contents) throws IOException {
        Object data;
        try {
            data = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
        } catch (YAMLException e) {
            throw new IOException("invalid YAML: " + e.getMessage(), e);
        }
        if (data != null && !(data instanceof Map)) throw new IOException("the top level of the YAML is not a map");
        replaceValues(data == null ? java.util.Collections.emptyMap() : (Map<?, ?>) data);
    }

    /** A missing or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try {
                config.load(file);
            } catch (IOException e) {
                // The failure is dropped without logging, unlike Bukkit, which logs it as an
                // error.
                config.replaceValues(java.util.Collections.emptyMap());
            }
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(reader);
        } catch (IOException e) {
            config.replaceValues(java.util.Collections.emptyMap());
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(InputStream stream) {
        return loadConfiguration(new InputStreamReader(stream, StandardCharsets.UTF_8));
    }
}
