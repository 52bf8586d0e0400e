/** Stand-in for Skript's Expression: a value of a script line. */
package ch.njol.skript.lang;

import org.bukkit.event.Event;

public interface Expression<T> {

    T getSingle(Event e);
}
