/*
 * Reacts to clicks made while holding a trench item. Left-clicking air while sneaking toggles
 * trenching when allow-disable is set. Left-clicking a block toggles the same way; otherwise, with
 * auto-switch on, it swaps the held tool between the trench's spade and pickaxe forms by block
 * type. Every other action needs allow-upgrades. With it set, sneaking toggles autosell; otherwise
 * it opens the same hopper upgrade menu that TrenchUpgradeCommand builds, and that class handles
 * clicks in it through the shared title. The per-player flags live in the UserData held in Core's
 * users map.
 */
package llama101.com.trench.listeners;

import llama101.com.trench.Core;
import llama101.com.trench.item.Trench;
import llama101.com.trench.user.UserData;
import llama101.com.trench.util.Color;
import llama101.com.trench.util.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener {

    private Core plugin;

    public InteractListener(Core plugin) {
        this.plugin = plugin;
    }

    /**
     * The player must already have an entry in the users map. The flag is flipped and the matching
     * message is sent.
     */
    private void toggleTrenching(Player player) {
        UserData userData = plugin.getUsers().get(player.getUniqueId());
        if (userData.isUseTrench()) {
            userData.setUseTrench(false);
            player.sendMessage(Color.color(plugin.getConfigFile().getString("messages.trench-disabled")));
        } else {
            userData.setUseTrench(true);
            player.sendMessage(Color.color(plugin.getConfigFile().getString("messages.trench-enabled")));
        }
    }

    private void toggleSellmode(Player player) {
        UserData userData = plugin.getUsers().get(player.getUniqueId());
        if (userData.isShouldAutosell()) {
            userData.setShouldAutosell(false);
            player.sendMessage(Color.color(plugin.getConfigFile().getString("messages.autosell-disabled")));
        } else {
            userData.setShouldAutosell(true);
            player.sendMessage(Color.color(plugin.getConfigFile().getString("messages.autosell-enabled")));
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        ItemStack item = event.getPlayer().getItemInHand();
        if (item == null) {
            return;
        }
        if (!Utils.isTrench(item)) {
            return;
        }
        Trench trench = Utils.getTrench(item);
        // Left-click-air returns whether or not a toggle happened, so it never reaches the upgrade
        // menu.
        if (event.getAction() == Action.LEFT_CLICK_AIR) {
            if (plugin.getConfigFile().getConfig().getBoolean("settings.allow-disable")) {
                if (Utils.isTrench(item)) {
                    if (event.getPlayer().isSneaking()) {
                        toggleTrenching(event.getPlayer());
                        return;
                    }
                }
            }
            return;
        } else if (event.getAction() == Action.LEFT_CLICK_BLOCK) {
            if (plugin.getConfigFile().getConfig().getBoolean("settings.allow-disable")) {
                // The sneak toggle takes precedence over auto-switch for block clicks.
                if (event.getPlayer().isSneaking()) {
                    toggleTrenching(event.getPlayer());
                    return;
                }
            }
            Block checkBlock = event.getClickedBlock();
            if (checkBlock == null) {
                return;
            }
            if (checkBlock.getType() == Material.AIR) {
                return;
            }
            if (checkBlock.getType() == null) {
                return;
            }
            // On grass, dirt, sand or gravel, the held item becomes the spade only if it is
            // currently a pickaxe type. On any other block the held stack is replaced by
            // trench.getItem() unconditionally. Example: holding the pickaxe form and clicking
            // sand gives the spade, and clicking stone then restores the item.
            if (plugin.getConfigFile().getConfig().getBoolean("settings.auto-switch")) {
                if (checkBlock.getType() == Material.GRASS || checkBlock.getType() == Material.DIRT || checkBlock.getType() == Material.SAND || checkBlock.getType() == Material.GRAVEL) {
                    if (isPickaxe(event.getPlayer().getItemInHand().getType())) {
                        event.getPlayer().setItemInHand(trench.getSpade());
                    }
                } else {
                    event.getPlayer().setItemInHand(trench.getItem());
                }
            }
            return;
        }
        // With upgrades disabled, right-clicks do nothing at all, including the autosell toggle.
        if (!plugin.getConfigFile().getConfig().getBoolean("settings.allow-upgrades")) {
            return;
        }
        if (event.getPlayer().isSneaking()) {
            toggleSellmode(event.getPlayer());
            return;
        }
        Inventory inventory = Bukkit.createInventory(null, InventoryType.HOPPER, Color.color(plugin.getConfigFile().getString("settings.title")));
        // Same next-tier rule as the upgrade command: numeric id plus one, and a missing entry
        // means the top tier.
        int trenchId = Integer.parseInt(trench.getId()) + 1;
        Trench newTrench = plugin.getTrenches().get(String.valueOf(trenchId));
        if (newTrench == null) {
            event.getPlayer().sendMessage(Color.color(plugin.getConfigFile().getString("messages.max-upgrade")));
            return;
        }

        inventory.setItem(2, newTrench.getItem());
        event.getPlayer().openInventory(inventory);
    }

    /**
     * Matches on the enum constant's name, so any material containing "PICKAXE", such as
     * DIAMOND_PICKAXE, counts.
     */
    private boolean isPickaxe(Material m) {
        return m.toString().contains("PICKAXE");
    }
}
