/*
 * Adds a Skript effect that hides a player's nametag through NametagEdit's API. The static block
 * registers three sentence patterns when the class is loaded, init keeps the parsed player
 * expression, and execute resolves that expression for each event before hiding the player's tag.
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

public class EffHideNametag extends Effect {

    static {
        Skript.registerEffect(EffHideNametag.class, new String[]{
                "hide [the] nametag of %player%",
                "hide %player%'s nametag",
                "make %player%'s nametag invisible",
        });
    }

    private Expression<Player> player;

    @Override
    protected void execute(Event e) {
        Player player = this.player.getSingle(e);
        // If the player expression yields no value, the effect does nothing.
        if (player == null) return;
        NametagEdit.getApi().hideNametag(player);
    }

    @Override
    public String toString(Event e, boolean debug) {
        return "Hide Nametag Effect";
    }

    @Override
    public boolean init(Expression<?>[] exprs, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
        // Every pattern has %player% as its only placeholder, so exprs[0] is the player whichever
        // pattern matched.
        this.player = (Expression<Player>) exprs[0];
        return true;
    }
}
