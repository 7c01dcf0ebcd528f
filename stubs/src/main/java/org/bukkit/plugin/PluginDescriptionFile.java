// Stand-in for a plugin's plugin.yml (stubs/, see README.md): not the real API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> values;

    public PluginDescriptionFile(InputStream in) {
        // No check that name, main and version exist, which Bukkit enforces by throwing.
        values = new Yaml().load(in);
    }

    public String getName() {
        return (String) values.get("name");
    }

    public String getMain() {
        return (String) values.get("main");
    }

    public String getVersion() {
        return String.valueOf(values.get("version"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getCommands() {
        return (Map<String, Object>) values.get("commands");
    }
}
