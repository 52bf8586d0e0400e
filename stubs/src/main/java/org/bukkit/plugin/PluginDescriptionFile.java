/** Stand-in for the Minecraft server's PluginDescriptionFile: the values of a plugin.yml. */
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {

    private final Map<String, Object> values;

    public PluginDescriptionFile(Map<String, Object> values) {
        this.values = values;
    }

    public String getName() {
        return (String) values.get("name");
    }

    public String getVersion() {
        return (String) values.get("version");
    }

    public String getMain() {
        return (String) values.get("main");
    }
}
