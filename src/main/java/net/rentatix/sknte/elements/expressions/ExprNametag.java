/*
 * Adds a Skript expression that reads a player's full nametag as one string. It joins
 * NametagEdit's stored prefix and suffix around the player's Bukkit display name. The static block
 * registers the patterns on class load, init stores the player expression, and get builds the text
 * for each evaluation.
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

public class ExprNametag extends SimpleExpression<String> {

    static {
        Skript.registerExpression(ExprNametag.class, String.class, ExpressionType.SIMPLE, new String[]{
                "[the] (nametag|tablist name) of %player%",
                "%player%'s (nametag|tablist name)"
        });
    }

    private Expression<Player> player;
    private Expression<String> path;

    @Override
    protected String[] get(Event e) {
        Player player = this.player.getSingle(e);
        // Returning null instead of an array gives the expression no value for a missing player.
        if (player == null) return null;
        // For prefix "[A] ", display name "Steve" and suffix " *", the result is "[A] Steve *".
        // The display name comes from Bukkit, not from NametagEdit.
        return new String[]{NametagEdit.getApi().getNametag(player).getPrefix()+player.getDisplayName()+NametagEdit.getApi().getNametag(player).getSuffix()};
    }

    @Override
    public boolean isSingle() {
        // The expression yields one string per evaluation, matching the one-element array from
        // get.
        return true;
    }

    @Override
    public Class<? extends String> getReturnType() {
        return String.class;
    }

    @Override
    public String toString(Event e, boolean debug) {
        return "Nametag Expression";
    }

    @Override
    public boolean init(Expression<?>[] exprs, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
        // Only the player placeholder exists in these patterns, so exprs[0] is the only expression
        // stored.
        this.player = (Expression<Player>) exprs[0];
        return true;
    }
}
