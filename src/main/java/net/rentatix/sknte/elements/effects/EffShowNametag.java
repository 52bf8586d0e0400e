/*
 * Adds a Skript effect that makes a player's nametag visible again through NametagEdit. It pairs
 * with the hide effect: the static block registers three patterns on class load, init stores the
 * player expression, and execute resolves it for each event before calling showNametag.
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

public class EffShowNametag extends Effect {

    static {
        Skript.registerEffect(EffShowNametag.class, new String[]{
                "show [the] nametag of %player%",
                "show %player%'s nametag",
                "make %player%'s nametag visible"
        });
    }

    private Expression<Player> player;

    @Override
    protected void execute(Event e) {
        Player player = this.player.getSingle(e);
        // If the expression resolves to no player, nothing is shown and no error is raised.
        if (player == null) return;
        NametagEdit.getApi().showNametag(player);
    }

    @Override
    public String toString(Event e, boolean debug) {
        return "Show Nametag Effect";
    }

    @Override
    public boolean init(Expression<?>[] exprs, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
        // Each of the three patterns has a single %player% placeholder, so exprs[0] is the player.
        this.player = (Expression<Player>) exprs[0];
        return true;
    }
}
