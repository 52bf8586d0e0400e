/*
 * Adds a Skript effect that sets a player's prefix through NametagEdit. Registration in the static
 * block runs when the class loads, init stores the player and text expressions, and execute
 * evaluates both for each event. Choosing "nametag" or "tablist" in the pattern makes no
 * difference, because both end in the same setPrefix call.
 */
package net.rentatix.sknte.elements.effects;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.nametagedit.plugin.NametagEdit;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EffSetNametagPrefix extends Effect {

    static {
        Skript.registerEffect(EffSetNametagPrefix.class, new String[]{
                "set [the] (nametag|tablist) prefix of %player% to %string%",
                "set %player%'s (nametag|tablist) prefix to %string%",
        });
    }

    private Expression<Player> player;
    private Expression<String> string;

    @Override
    protected void execute(Event e) {
        Player player = this.player.getSingle(e);
        String string = this.string.getSingle(e);
        // If either value is missing, no call is made and the current prefix stays as it was.
        if (player == null || string == null) return;
        NametagEdit.getApi().setPrefix(player, string);
    }

    @Override
    public String toString(Event e, boolean debug) {
        return "Set Prefix Effect";
    }

    @Override
    public boolean init(Expression<?>[] exprs, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
        // Both patterns place %player% before %string%, so exprs[0] and exprs[1] map to them in
        // that order for either pattern.
        this.player = (Expression<Player>) exprs[0];
        this.string = (Expression<String>) exprs[1];
        return true;
    }
}
