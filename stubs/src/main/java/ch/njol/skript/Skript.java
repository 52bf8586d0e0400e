/** Stand-in for the Skript plugin: its syntax registry, and the parsing of one script line against it. */
package ch.njol.skript;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.ExpressionType;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Skript extends JavaPlugin {

    private static final Map<Class<?>, String[]> syntaxes = new LinkedHashMap<>();

    public static SkriptAddon registerAddon(JavaPlugin plugin) {
        return new SkriptAddon(plugin);
    }

    public static void registerEffect(Class<? extends Effect> effect, String... patterns) {
        syntaxes.put(effect, patterns);
    }

    /**
     * In this stub, returnType and type are dropped; Skript keeps them with the registered syntax.
     */
    public static <E extends Expression<T>, T> void registerExpression(Class<E> expression, Class<T> returnType, ExpressionType type, String... patterns) {
        syntaxes.put(expression, patterns);
    }

    // %player% is the word player, standing for the given player; %string% is a text in double quotes.
    public static Object parse(String line, Player player) throws ReflectiveOperationException {
        for (Map.Entry<Class<?>, String[]> syntax : syntaxes.entrySet()) {
            String[] patterns = syntax.getValue();
            for (int i = 0; i < patterns.length; i++) {
                // Here only the literal word player and a quoted text fill a slot, whereas Skript
                // accepts any expression of the needed type.
                Matcher matcher = Pattern.compile(patterns[i].replace("(", "(?:").replaceAll("\\[(.+?)]( ?)", "(?:$1$2)?")
                        .replace("%player%", "(player)").replace("%string%", "(\".*\")")).matcher(line);
                if (!matcher.matches()) continue;
                Expression<?>[] exprs = new Expression<?>[matcher.groupCount()];
                for (int slot = 0; slot < exprs.length; slot++) {
                    String text = matcher.group(slot + 1);
                    exprs[slot] = text.equals("player") ? e -> player : e -> text.substring(1, text.length() - 1);
                }
                Object instance = syntax.getKey().getDeclaredConstructor().newInstance();
                SkriptParser.ParseResult result = new SkriptParser.ParseResult();
                boolean initialised = instance instanceof Effect effect ? effect.init(exprs, i, Kleenean.FALSE, result)
                        : ((SimpleExpression<?>) instance).init(exprs, i, Kleenean.FALSE, result);
                return initialised ? instance : null;
            }
        }
        return null;
    }
}
