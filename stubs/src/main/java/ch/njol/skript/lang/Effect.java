/** Stand-in for Skript's Effect: a script line that does something. */
package ch.njol.skript.lang;

import ch.njol.util.Kleenean;

import org.bukkit.event.Event;

public abstract class Effect {

    protected abstract void execute(Event e);

    public abstract String toString(Event e, boolean debug);

    public abstract boolean init(Expression<?>[] exprs, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult);

    public final void run(Event e) {
        execute(e);
    }
}
