/** Stand-in for Skript's SkriptParser: only the ParseResult that init receives. */
package ch.njol.skript.lang;

public class SkriptParser {

    public static class ParseResult {
    }
}
