/** Stand-in for the Minecraft server's PluginManager: loads, holds and enables the plugins. */
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

    private final Map<String, Plugin> plugins = new HashMap<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(new Yaml().load(in));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, file);
        plugins.put(description.getName(), plugin);
        return plugin;
    }

    public void registerPlugin(String name, JavaPlugin plugin) {
        plugin.init(new PluginDescriptionFile(Map.of("name", name)), null);
        plugins.put(name, plugin);
    }

    /**
     * Enabling an already enabled plugin runs its onEnable again here, whereas Bukkit skips a
     * plugin that is already enabled.
     */
    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }
}
