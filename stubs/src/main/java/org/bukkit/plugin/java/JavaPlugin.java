/** Stand-in for the Minecraft server's JavaPlugin: a plugin as the server holds it. */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private PluginDescriptionFile description;
    private File file;
    private Logger logger;
    private boolean enabled;

    public void init(PluginDescriptionFile description, File file) {
        this.description = description;
        this.file = file;
        // A plain JDK logger named after the plugin; Bukkit gives a PluginLogger that tags each
        // message with the plugin's name.
        this.logger = Logger.getLogger(description.getName());
    }

    public void onEnable() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable();
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    public File getFile() {
        return file;
    }

    public File getDataFolder() {
        return new File(file.getParentFile(), description.getName());
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }
}
