package net.rentatix.sknte;

import ch.njol.skript.Skript;
import ch.njol.skript.SkriptAddon;

import com.stipess1.updater.Updater;

import java.io.IOException;

import org.bstats.bukkit.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * <b>Main file of skNTE</b>
 */

public class skNTE extends JavaPlugin {

	private static final int SPIGOT_ID = 105613;
	private static final int BSTATS_ID = 16570;
	private static final String SPIGOT_LINK = "https://spigotmc.org/resources/";

	private SkriptAddon addon;

	/**
	 * Method that will be executed when plugin is enabled on the server
	 */
	@Override
	public void onEnable() {

		// Skript and NametagEdit must both be present. Otherwise the plugin disables itself, and
		// the return is still needed because disabling does not stop this method from continuing.
		if (!checkPlugins()) {
			getLogger().severe("Please install NametagEdit and Skript!");
			setEnabled(false);
			return;
		}

		getLogger().info("Starting Metrics...");
		startMetrics();

		getLogger().info("Checking for updates...");
		checkForUpdates();

		getLogger().info("Registering addon...");
		registerAddon();

	}

	/**
	 * Checks whether Skript and NametagEdit are installed or not
	 * @return whether Skript and NametagEdit are enabled or not
	 */
	private boolean checkPlugins() {
		return (Bukkit.getPluginManager().getPlugin("Skript") != null) && (Bukkit.getPluginManager().getPlugin("NametagEdit") != null);
	}

	/**
	 * Starts Metrics service for bStats
	 */
	private void startMetrics() {
		new Metrics(this, BSTATS_ID);
	}
	
	/**
	 * Checks for updates on spigot
	 */
	private void checkForUpdates() {
		// The same id feeds this update check and the download link printed below, so changing it
		// affects both.
		Updater updater = new Updater(this, SPIGOT_ID, getFile(), Updater.UpdateType.VERSION_CHECK, false);
		if (updater.getResult() == Updater.Result.UPDATE_FOUND) {
			getLogger().warning("Found a new update (v" + updater.getVersion() + ")!");
			getLogger().warning("Please visit " + SPIGOT_LINK + SPIGOT_ID + " to download it.");
		} else {
			getLogger().info("No updates were found (v"+ updater.getVersion() + ").");
		}
	}

	/**
	 * Registers the Skript Addon
	 */
	private void registerAddon() {

		// Registration has to come first. loadClasses then loads every class under the elements
		// subpackage so their static blocks register the syntax. A load failure is only printed,
		// and the plugin stays enabled.
		this.addon = Skript.registerAddon(this);

		try {
			addon.loadClasses("net.rentatix.sknte", "elements");
		} catch (IOException e) {
			e.printStackTrace();
		}

		getLogger().info("Skript Addon enabled.");
	}

}
