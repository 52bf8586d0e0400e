/*
 * Loads the built plugin from target/classes through Bukkit's plugin manager and checks its
 * startup and its script lines. A handler copies each skNTE log record into log as level and
 * message, and start clears that list before each load. State is static and shared: the first test
 * runs without NametagEdit, and the second registers and enables it. Tests without @Order sort
 * after both under JUnit's OrderAnnotation orderer, so they rely on that setup.
 */
package net.rentatix.sknte;

import static org.junit.jupiter.api.Assertions.*;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;

import com.nametagedit.plugin.NametagEdit;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The plugin as the stand-in server loads it; NametagEdit is missing until the second test registers it. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SkNTETest {

    static final PluginManager manager = Bukkit.getPluginManager();
    /**
     * Found by name, so it is the same logger that the plugin named skNTE writes to.
     */
    static final Logger logger = Logger.getLogger("skNTE");
    static final List<String> log = new ArrayList<>();

    static {
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                log.add(record.getLevel() + " " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        // Skript is present before any test, so only NametagEdit is missing in the first one.
        manager.registerPlugin("Skript", new Skript());
    }

    static JavaPlugin start() throws Exception {
        log.clear();
        // Each call makes a new instance through a new class loader and replaces the one
        // registered before under the same name.
        JavaPlugin plugin = manager.loadPlugin(new File("target/classes"));
        manager.enablePlugin(plugin);
        return plugin;
    }

    /**
     * An effect is run and gives null; anything else is read as an expression and its single value
     * is returned. A line that no syntax matches comes back null from parse, and the cast then
     * fails with a NullPointerException.
     */
    static Object run(String line, Player player) throws Exception {
        Object syntax = Skript.parse(line, player);
        if (syntax instanceof Effect effect) {
            effect.run(null);
            return null;
        }
        return ((Expression<?>) syntax).getSingle(null);
    }

    @Test
    @Order(1)
    void disablesItselfWithoutNametagEdit() throws Exception {
        assertFalse(start().isEnabled());
        assertEquals(List.of("SEVERE Please install NametagEdit and Skript!"), log);
    }

    @Test
    @Order(2)
    void startsMetricsAndRegistersSyntaxWithSkriptAndNametagEdit() throws Exception {
        NametagEdit nametagEdit = new NametagEdit();
        manager.registerPlugin("NametagEdit", nametagEdit);
        manager.enablePlugin(nametagEdit);
        File config = new File("target/bStats/config.yml");
        // Deleted first, so a serverUuid found afterwards was written by this start.
        config.delete();
        assertTrue(start().isEnabled());
        assertNotNull(YamlConfiguration.loadConfiguration(config).getString("serverUuid"));
        assertEquals("INFO Skript Addon enabled.", log.get(log.size() - 1));
        assertNotNull(Skript.parse("reload the nametag of player", null));
    }

    @Test
    void reportsUpdateFoundOrNone() throws Exception {
        // A one-element array lets the handler lambda see the version that is changed further
        // down.
        String[] served = {"99.0"};
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The updater requests updater.url followed by the resource id, so this path answers it.
        server.createContext("/105613", exchange -> {
            exchange.sendResponseHeaders(200, served[0].length());
            exchange.getResponseBody().write(served[0].getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("updater.url", "http://localhost:" + server.getAddress().getPort() + "/");
        try {
            start();
            assertTrue(log.contains("WARNING Found a new update (v99.0)!"));
            assertTrue(log.contains("WARNING Please visit https://spigotmc.org/resources/105613 to download it."));
            // Serving the plugin's own version makes the next start find no update.
            served[0] = manager.getPlugin("skNTE").getDescription().getVersion();
            start();
            assertTrue(log.contains("INFO No updates were found (v" + served[0] + ")."), log::toString);
        } finally {
            // Cleared so that later starts make no update request.
            System.clearProperty("updater.url");
            server.stop(0);
        }
    }

    @Test
    void setsPrefixAndSuffixAndReadsThemBack() throws Exception {
        Player bob = new Player("Bob");
        run("set player's nametag prefix to \"[A] \"", bob);
        run("set the tablist suffix of player to \" *\"", bob);
        // Both give the prefix, name and suffix joined: "[A] " + "Bob" + " *".
        assertEquals("[A] Bob *", run("nametag of player", bob));
        assertEquals("[A] Bob *", run("player's tablist name", bob));
        assertEquals("[A] ", run("the tablist prefix of player", bob));
        assertEquals(" *", run("player's nametag suffix", bob));
    }

    @Test
    void hidesThenShowsNametag() throws Exception {
        Player ann = new Player("Ann");
        run("hide the nametag of player", ann);
        assertFalse(NametagEdit.getApi().getNametag(ann).isVisible());
        run("make player's nametag visible", ann);
        assertTrue(NametagEdit.getApi().getNametag(ann).isVisible());
    }

    @Test
    void reloadDropsWhatWasSet() throws Exception {
        Player cid = new Player("Cid");
        run("set player's tablist prefix to \"x\"", cid);
        run("reload player's nametag", cid);
        // The reload forgot the prefix, so only the name is left.
        assertEquals("Cid", run("the tablist name of player", cid));
    }

    @Test
    void nametagWithoutPlayerHasNoValue() throws Exception {
        // Without a player the line still parses, since matching looks only at the text; a failed
        // parse would throw in run, so this null is the expression's own value.
        assertNull(run("nametag of player", null));
    }
}
