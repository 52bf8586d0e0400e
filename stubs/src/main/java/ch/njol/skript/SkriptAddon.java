/** Stand-in for Skript's SkriptAddon: loads an addon's syntax classes, so that their static blocks register them. */
package ch.njol.skript;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.bukkit.plugin.java.JavaPlugin;

public class SkriptAddon {

    private final JavaPlugin plugin;

    SkriptAddon(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Also walks a class directory, not just a jar, and returns nothing; Skript's loadClasses
     * reads the plugin's jar and returns the addon.
     */
    public void loadClasses(String basePackage, String... subPackages) throws IOException {
        File file = plugin.getFile();
        try (FileSystem jar = file.isDirectory() ? null : FileSystems.newFileSystem(file.toPath())) {
            Path root = jar == null ? file.toPath() : jar.getPath("/");
            for (String subPackage : subPackages) {
                try (Stream<Path> paths = Files.walk(root.resolve((basePackage + "." + subPackage).replace('.', '/')))) {
                    for (Path path : paths.toList()) {
                        String name = root.relativize(path).toString();
                        if (name.endsWith(".class")) {
                            Class.forName(name.replace(".class", "").replace('/', '.'), true, plugin.getClass().getClassLoader());
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
