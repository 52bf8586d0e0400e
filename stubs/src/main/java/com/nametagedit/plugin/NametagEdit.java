/** Stand-in for the NametagEdit plugin: its API, which keeps each player's nametag in memory and logs each change. */
package com.nametagedit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class NametagEdit extends JavaPlugin {

    private static NametagEdit api;
    private final Map<Player, Nametag> nametags = new HashMap<>();

    public static NametagEdit getApi() {
        return api;
    }

    @Override
    public void onEnable() {
        api = this;
    }

    public Nametag getNametag(Player player) {
        return nametags.computeIfAbsent(player, p -> new Nametag());
    }

    public void setPrefix(Player player, String prefix) {
        getNametag(player).prefix = prefix;
        log(player);
    }

    public void setSuffix(Player player, String suffix) {
        getNametag(player).suffix = suffix;
        log(player);
    }

    public void hideNametag(Player player) {
        getNametag(player).visible = false;
        log(player);
    }

    public void showNametag(Player player) {
        getNametag(player).visible = true;
        log(player);
    }

    /**
     * A reload here just forgets the player's tag, so the prefix and suffix become empty and the
     * tag visible again; NametagEdit instead applies the player's configured tag anew.
     */
    public void reloadNametag(Player player) {
        nametags.remove(player);
        log(player);
    }

    private void log(Player player) {
        Nametag nametag = getNametag(player);
        getLogger().info(player.getName() + ": prefix \"" + nametag.prefix + "\", suffix \"" + nametag.suffix + "\", "
                + (nametag.visible ? "visible" : "hidden"));
    }

    public static class Nametag {

        private String prefix = "";
        private String suffix = "";
        private boolean visible = true;

        public String getPrefix() {
            return prefix;
        }

        public String getSuffix() {
            return suffix;
        }

        public boolean isVisible() {
            return visible;
        }
    }
}
