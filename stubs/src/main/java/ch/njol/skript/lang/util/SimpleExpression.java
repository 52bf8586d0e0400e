/** Stand-in for Skript's SimpleExpression: an expression that gives its values from get. */
package ch.njol.skript.lang.util;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import org.bukkit.event.Event;

public abstract class SimpleExpression<T> implements Expression<T> {

    protected abstract T[] get(Event e);

    public abstract boolean isSingle();

    public abstract Class<? extends T> getReturnType();

    public abstract String toString(Event e, boolean debug);

    public abstract boolean init(Expression<?>[] exprs, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult);

    /**
     * Several values give the first one here, unlike Skript, which throws for a non-single
     * expression.
     */
    @Override
    public T getSingle(Event e) {
        T[] values = get(e);
        return values == null || values.length == 0 ? null : values[0];
    }
}
