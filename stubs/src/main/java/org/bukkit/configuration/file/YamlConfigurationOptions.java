/** Stand-in for the Minecraft server's YamlConfigurationOptions: the header and copyDefaults that bStats sets. */
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

    private final YamlConfiguration config;
    String header;

    YamlConfigurationOptions(YamlConfiguration config) {
        this.config = config;
    }

    public YamlConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    public YamlConfigurationOptions copyDefaults(boolean copyDefaults) {
        if (copyDefaults) config.defaults.forEach(config.values::putIfAbsent);
        return this;
    }
}
