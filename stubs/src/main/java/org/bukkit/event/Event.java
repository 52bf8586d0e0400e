/** Stand-in for the Minecraft server's Event. */
package org.bukkit.event;

public abstract class Event {
}
