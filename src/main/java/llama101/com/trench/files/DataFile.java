/*
 * Wraps name.yml in the plugin's data folder. When saveDefault is set and the file is missing, it
 * first copies the jar resource of that name. reload swaps in a fresh parse, so a configuration
 * taken earlier from getConfig keeps the old values.
 */
package llama101.com.trench.files;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class DataFile {

    private File file;
    private FileConfiguration config;

    public DataFile(JavaPlugin plugin, String name, boolean saveDefault) {
        this.file = new File(plugin.getDataFolder(), name + ".yml");
        if (saveDefault && !file.exists()) {
            plugin.saveResource(name + ".yml", false);
        }
        reload();
    }

    public void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public String getString(String path) {
        return config.getString(path);
    }
}
