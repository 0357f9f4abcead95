/*
 * Wires the plugin together at enable time and loads trench definitions from the config. The
 * constructor caches Core's config file, so Core must create it first. init registers commands
 * through Core's command handler, so that handler must exist before init is called. loadTrenches
 * rebuilds the shared trench map from the trenches section, keyed by each section key; other
 * classes parse these keys as numeric tier ids.
 */
package llama101.com.trench.manager;

import java.util.Objects;

import llama101.com.trench.Core;
import llama101.com.trench.command.commands.ReloadCommand;
import llama101.com.trench.command.commands.TrenchCommand;
import llama101.com.trench.command.commands.TrenchUpgradeCommand;
import llama101.com.trench.files.DataFile;
import llama101.com.trench.item.Trench;
import llama101.com.trench.listeners.InteractListener;
import llama101.com.trench.listeners.PlayerListener;
import llama101.com.trench.util.ResourceUpdater;

import org.bukkit.Material;

public class CoreManager {

    private Core plugin;
    private DataFile configFile;

    public CoreManager(Core plugin) {
        this.plugin = plugin;
        this.configFile = plugin.getConfigFile();
    }

    public void init() {
        // Trenches
        loadTrenches();


        // Commands
        plugin.setShopService(plugin.initShopService());
        plugin.getHuncho().registerCommand(new TrenchCommand(plugin));
        // The upgrade command is registered only if allow-upgrades is true at init time, while
        // InteractListener checks the same flag on every click.
        if (configFile.getConfig().getBoolean("settings.allow-upgrades")) {
            plugin.getHuncho().registerCommand(new TrenchUpgradeCommand(plugin));
        }
        plugin.getHuncho().registerCommand(new ReloadCommand(plugin));


        //Listeners
        plugin.getServer().getPluginManager().registerEvents(new PlayerListener(plugin), plugin);
        plugin.getServer().getPluginManager().registerEvents(new InteractListener(plugin), plugin);


        //Other
        new ResourceUpdater(plugin, "76939").runCheck(true);
    }

    public void loadTrenches() {
        // Cleared first so a reload drops tiers removed from the config.
        plugin.getTrenches().clear();
        // A missing trenches section makes requireNonNull throw and stops loading. getKeys(false)
        // yields only the direct child keys, e.g. "1" and "2". Material.getMaterial gives null for
        // an unknown material name.
        for (String s : Objects.requireNonNull(configFile.getConfig().getConfigurationSection("trenches")).getKeys(false)) {
            Trench trench = new Trench(s, Material.getMaterial(configFile.getString("trenches." + s + ".mat")), Material.getMaterial(configFile.getString("trenches." + s + ".spade")),
                    configFile.getString("trenches." + s + ".name"), configFile.getConfig().getStringList("trenches." + s + ".lore"),
                    configFile.getConfig().getInt("trenches." + s + ".size"), configFile.getConfig().getStringList("trenches." + s + ".enchantments"));
            plugin.getTrenches().put(s, trench);
        }
    }
}
