/** The stand-in server: loads and enables the plugins named on its command line, then runs script lines from its console. */
package server;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;

import com.nametagedit.plugin.NametagEdit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Main {

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %3$s: %5$s%6$s%n");
        PluginManager manager = Bukkit.getPluginManager();
        List<Plugin> plugins = new ArrayList<>();
        for (String arg : args) {
            switch (arg) {
                case "Skript" -> manager.registerPlugin(arg, new Skript());
                case "NametagEdit" -> manager.registerPlugin(arg, new NametagEdit());
                default -> arg = manager.loadPlugin(new File(arg)).getDescription().getName();
            }
            plugins.add(manager.getPlugin(arg));
        }
        plugins.forEach(manager::enablePlugin);

        Map<String, Player> players = new HashMap<>();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            Matcher named = Pattern.compile("(\\w+): (.*)").matcher(line);
            boolean hasPlayer = named.matches();
            try {
                Object syntax = Skript.parse(hasPlayer ? named.group(2) : line, hasPlayer ? players.computeIfAbsent(named.group(1), Player::new) : null);
                if (syntax == null) {
                    System.out.println("Not understood: " + line);
                } else if (syntax instanceof Effect effect) {
                    // Expressions and effects run here with a null event, unlike Skript, where a
                    // trigger runs each line with the event that fired it.
                    effect.run(null);
                } else {
                    Object value = ((Expression<?>) syntax).getSingle(null);
                    System.out.println(value == null ? "<none>" : value);
                }
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
        System.exit(0);
    }
}
