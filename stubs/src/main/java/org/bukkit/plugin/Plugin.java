/** Stand-in for the Minecraft server's Plugin: what bStats asks of a plugin. */
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {

    PluginDescriptionFile getDescription();

    Logger getLogger();
}
