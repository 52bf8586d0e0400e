/*
 * Adds a Skript expression that returns the suffix NametagEdit holds for a player. The static
 * block registers the patterns on class load, init stores the player expression, and get looks up
 * the nametag data each time the expression is evaluated. The "nametag" and "tablist" forms both
 * read the same suffix.
 */
package net.rentatix.sknte.elements.expressions;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.ExpressionType;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import com.nametagedit.plugin.NametagEdit;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class ExprNametagSuffix extends SimpleExpression<String> {

    static {
        Skript.registerExpression(ExprNametagSuffix.class, String.class, ExpressionType.SIMPLE, new String[]{
                "[the] (nametag|tablist) suffix of %player%",
                "%player%'s (nametag|tablist) suffix"
        });
    }

    private Expression<Player> player;
    private Expression<String> path;

    @Override
    protected String[] get(Event e) {
        Player player = this.player.getSingle(e);
        // A missing player gives the expression no value instead of an empty suffix.
        if (player == null) return null;
        // The suffix is wrapped in a one-element array to fit the array-returning get contract of
        // SimpleExpression.
        return new String[]{NametagEdit.getApi().getNametag(player).getSuffix()};
    }

    @Override
    public boolean isSingle() {
        // The expression is single because get returns exactly one string per player.
        return true;
    }

    @Override
    public Class<? extends String> getReturnType() {
        return String.class;
    }

    @Override
    public String toString(Event e, boolean debug) {
        return "Nametag Suffix Expression";
    }

    @Override
    public boolean init(Expression<?>[] exprs, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
        // Both patterns contain only %player%, so exprs[0] is the player expression.
        this.player = (Expression<Player>) exprs[0];
        return true;
    }
}
