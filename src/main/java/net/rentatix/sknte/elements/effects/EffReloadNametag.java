/*
 * Adds a Skript effect that asks NametagEdit to reload one player's nametag. The static block
 * registers two patterns when the class loads, init stores the player expression, and execute
 * evaluates it for each event before calling reloadNametag.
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

public class EffReloadNametag extends Effect {

    static {
        Skript.registerEffect(EffReloadNametag.class, new String[]{
                "reload [the] nametag of %player%",
                "reload %player%'s nametag",
        });
    }

    private Expression<Player> player;

    @Override
    protected void execute(Event e) {
        Player player = this.player.getSingle(e);
        // With no player value, the effect returns without touching NametagEdit.
        if (player == null) return;
        NametagEdit.getApi().reloadNametag(player);
    }

    @Override
    public String toString(Event e, boolean debug) {
        return "Reload Nametag Effect";
    }

    @Override
    public boolean init(Expression<?>[] exprs, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
        // Both patterns have one %player% placeholder, so exprs[0] holds it for either
        // matchedPattern.
        this.player = (Expression<Player>) exprs[0];
        return true;
    }
}
