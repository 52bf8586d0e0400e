/** Stand-in for the update-check library: reads the newest version from the URL in the property updater.url. */
package com.stipess1.updater;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.bukkit.plugin.Plugin;

public class Updater {

    public enum UpdateType { VERSION_CHECK }

    public enum Result { UPDATE_FOUND, NO_UPDATE, FAILED }

    private Result result = Result.FAILED;
    private String version;

    public Updater(Plugin plugin, int id, File file, UpdateType type, boolean logger) {
        String url = System.getProperty("updater.url");
        // With updater.url unset, no request is made, the result stays FAILED and the version
        // stays null; the library instead asks SpigotMC about the resource id.
        if (url == null) return;
        try (InputStream in = new URL(url + id).openStream()) {
            version = new String(in.readAllBytes()).trim();
            result = version.equals(plugin.getDescription().getVersion()) ? Result.NO_UPDATE : Result.UPDATE_FOUND;
        } catch (IOException e) {
            // no answer: FAILED
        }
    }

    public Result getResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }
}
