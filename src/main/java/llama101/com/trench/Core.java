/*
 * Plugin entry point that owns the state the rest of the plugin shares through the static get()
 * accessor: the loaded config, trench definitions keyed by id, the Vault economy, per-player data
 * and the chosen shop hook. onEnable builds these in a fixed order. The config comes first, then
 * the manager, which caches the config in its constructor. The command handler follows, because
 * init registers commands through it. Only after init are the shop service and economy looked up.
 * The getters return the live fields themselves, so changes other classes make to the maps are
 * seen everywhere.
 */
package llama101.com.trench;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import llama101.com.trench.command.Huncho;
import llama101.com.trench.enums.ShopService;
import llama101.com.trench.files.DataFile;
import llama101.com.trench.item.Trench;
import llama101.com.trench.manager.CoreManager;
import llama101.com.trench.service.EssentialsWorthShopService;
import llama101.com.trench.service.ShopGUIPlusService;
import llama101.com.trench.user.UserData;
import llama101.com.trench.util.Color;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

    private DataFile configFile;
    private Map<String, Trench> trenches = new HashMap<>();
    private Economy econ;
    private CoreManager coreManager;
    private boolean hasFactions;
    private Map<UUID, UserData> users = new HashMap<>();
    private Huncho huncho;
    private ShopService shopService;

    private static Core instance;

    @Override
    public void onEnable() {
        // Set before anything else so that any code reached from the constructors below that calls
        // Core.get() finds this instance.
        instance = this;
        configFile = new DataFile(this, "config", true);
        coreManager = new CoreManager(this);
        // Checked once at enable; isHasFactions reports this snapshot, not the current plugin
        // state.
        hasFactions = getServer().getPluginManager().isPluginEnabled("Factions");
        if (hasFactions) {
            getServer().getConsoleSender().sendMessage(Color.color("&7[Trench] Factions has been found and hooked!"));
        }
        // Must be created before coreManager.init(), which registers commands through getHuncho();
        // swapping these lines would hand init a null handler.
        huncho = new Huncho(this);
        coreManager.init();
        // initShopService also runs inside coreManager.init(); this later call overwrites that
        // result and decides the stored service.
        shopService = initShopService();
        // The boolean result is not used; when Vault or an Economy registration is missing, econ
        // stays null and getEcon() returns null.
        setupEconomy();
        Bukkit.getOnlinePlayers().forEach(p -> new UserData(p.getUniqueId()));
    }

    @Override
    public void onDisable() {
        // Cleared so Core.get() returns null once the plugin is disabled.
        instance = null;
    }

    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }

    public ShopService initShopService() {
        // The config value is looked up as a plugin name. The method yields null when no such
        // plugin is installed, when it is disabled, or when it is neither ShopGUIPlus nor
        // Essentials. For example, "Essentials" installed and enabled gives an
        // EssentialsWorthShopService.
        String pluginName = configFile.getString("settings.shop-provider");
        Plugin plugin = getServer().getPluginManager().getPlugin(pluginName);
        if (plugin == null) {
            return null;
        }
        if (plugin.isEnabled()) {
            ShopService service = null;
            // Matches on the plugin's own registered name rather than the raw config string.
            switch (plugin.getName()) {
                case "ShopGUIPlus":
                    service = new ShopGUIPlusService(this, plugin);
                    getServer().getConsoleSender().sendMessage(Color.color("&7[Trench] ShopGUIPlus has been found and hooked!"));
                    break;
                case "Essentials":
                    getServer().getConsoleSender().sendMessage(Color.color("&7[Trench] Essentials has been found and hooked!"));
                    service = new EssentialsWorthShopService(this, plugin);
                    break;
            }
            if (service != null) {
                return service;
            }
        } else {
            getServer().getConsoleSender().sendMessage(Color.color("&cShop plugin has been disabled!"));
        }
        return null;
    }

    /**
     * Wraps the possibly null service, so callers must handle the case where no shop hook was
     * found.
     */
    public Optional<ShopService> getShopService() {
        return Optional.ofNullable(shopService);
    }

    public void setShopService(ShopService shopService) {
        this.shopService = shopService;
    }

    public static Core get() {
        return instance;
    }

    public DataFile getConfigFile() {
        return configFile;
    }

    public Map<String, Trench> getTrenches() {
        return trenches;
    }

    public Economy getEcon() {
        return econ;
    }

    public CoreManager getCoreManager() {
        return coreManager;
    }

    public boolean isHasFactions() {
        return hasFactions;
    }

    public Map<UUID, UserData> getUsers() {
        return users;
    }

    public Huncho getHuncho() {
        return huncho;
    }
}
