/*
 * Reads the latest version as the first token from the update URL plus the resource id. It tells
 * the console whether that matches the plugin's own version, and any failure is reported rather
 * than thrown.
 */
package llama101.com.trench.util;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.plugin.java.JavaPlugin;

public class ResourceUpdater {

    private JavaPlugin plugin;
    private String id;

    public ResourceUpdater(JavaPlugin plugin, String id) {
        this.plugin = plugin;
        this.id = id;
    }

    public void runCheck(boolean async) {
        if (async) {
            // With true, it reschedules itself with false on Bukkit's async scheduler, which keeps
            // the network read off the server thread.
            plugin.getServer().getScheduler().runTaskAsynchronously(plugin, () -> runCheck(false));
            return;
        }
        String version = plugin.getDescription().getVersion();
        String message;
        try (Scanner scanner = new Scanner(new URL(System.getProperty("trench.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + id).openStream())) {
            String latest = scanner.next();
            message = latest.equals(version) ? "&7[Trench] " + version + " is the latest version." : "&a[Trench] Update " + latest + " is out (you have " + version + ").";
        } catch (Exception e) {
            message = "&c[Trench] Update check failed: " + e;
        }
        plugin.getServer().getConsoleSender().sendMessage(Color.color(message));
    }
}
