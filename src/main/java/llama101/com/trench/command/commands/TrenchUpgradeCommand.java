/*
 * Handles the trench upgrade flow. execute finds the configured trench whose colour-stripped
 * display name matches the held item and opens a hopper menu showing the trench whose numeric id
 * is one higher. onClick recognises that menu only by its colour-stripped title from
 * settings.title and cancels every click in it. When the clicked item is the next trench and the
 * held item is the tier just below it, it charges the configured cost and replaces the held item.
 * The two methods share nothing but the config and the trench map, so the title is what links
 * them.
 */
package llama101.com.trench.command.commands;

import java.text.NumberFormat;

import llama101.com.trench.Core;
import llama101.com.trench.command.command.CommandMeta;
import llama101.com.trench.item.Trench;
import llama101.com.trench.util.Color;
import llama101.com.trench.util.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

@CommandMeta(command = {"trenchupgrade", "trench upgrade"})
public class TrenchUpgradeCommand implements Listener {

    private Core plugin;

    public TrenchUpgradeCommand(Core plugin) {
        this.plugin = plugin;
        // Registering in the constructor means each new instance adds its own click listener;
        // constructing it twice would handle each click twice.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public void execute(Player player) {
        ItemStack item = player.getItemInHand();
        if (item == null) {
            return;
        }
        if (!item.hasItemMeta()) {
            return;
        }

        if (!item.getItemMeta().hasDisplayName()) {
            return;
        }

        // Items without lore are rejected even when their display name would match a trench.
        if (!item.getItemMeta().hasLore()) {
            return;
        }

        Trench trench = null;
        // The loop does not stop at the first match, so if two trenches share a stripped name, the
        // last one in map iteration order wins.
        for (Trench t : plugin.getTrenches().values()) {
            if (Color.colorUnColor(item.getItemMeta().getDisplayName()).equals(Color.colorUnColor(t.getName()))) {
                trench = t;
            }
        }
        if (trench == null) {
            player.sendMessage(Color.color(plugin.getConfigFile().getString("messages.no-trench-in-hand")));
            return;
        }

        Inventory inventory = Bukkit.createInventory(null, InventoryType.HOPPER, Color.color(plugin.getConfigFile().getString("settings.title")));
        // Trench ids must be numeric strings or parseInt throws. Example: a held id "2" looks up
        // "3", and a missing "3" means the top tier is already held.
        int trenchId = Integer.parseInt(trench.getId()) + 1;
        Trench newTrench = plugin.getTrenches().get(String.valueOf(trenchId));
        if (newTrench == null) {
            player.sendMessage(Color.color(plugin.getConfigFile().getString("messages.max-upgrade")));
            return;
        }
        // Slot 2 is the middle of the hopper's five slots.
        inventory.setItem(2, newTrench.getItem());
        player.openInventory(inventory);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        Inventory inventory = event.getClickedInventory();
        Player player = (Player) event.getWhoClicked();
        if (inventory == null) {
            return;
        }
        if (inventory.getName() == null) {
            return;
        }
        if (!Color.colorUnColor(inventory.getName()).equals(Color.colorUnColor(plugin.getConfigFile().getString("settings.title")))) {
            return;
        }
        // Cancelled before any item checks, so nothing can be moved into or out of this menu,
        // including through empty slots.
        event.setCancelled(true);
        ItemStack item = event.getCurrentItem();
        if (item == null) {
            return;
        }
        if (!item.hasItemMeta()) {
            return;
        }
        if (!item.getItemMeta().hasDisplayName()) {
            return;
        }

        if (!item.getItemMeta().hasLore()) {
            return;
        }
        Trench trench = null;
        for (Trench t : plugin.getTrenches().values()) {
            if (Color.colorUnColor(item.getItemMeta().getDisplayName()).equals(Color.colorUnColor(t.getName()))) {
                trench = t;
            }
        }
        // The held item must be the trench whose id is one below the clicked one. For example,
        // clicking trench "3" requires holding "2", so a menu opened for one tier cannot upgrade a
        // different held item.
        if (trench == null || Utils.getTrench(player.getItemInHand()) != plugin.getTrenches().get(String.valueOf(Integer.parseInt(trench.getId()) - 1))) {
            return;
        }
        // The cost is read from the target tier's entry, trenches.<id>.cost; Bukkit's getDouble
        // returns 0.0 when the key is absent.
        double price = plugin.getConfigFile().getConfig().getDouble("trenches." + trench.getId() + ".cost");
        // A balance equal to the price is enough.
        if (plugin.getEcon().getBalance(player) >= price) {
            player.setItemInHand(null);
            player.setItemInHand(trench.getItem());
            player.sendMessage(Color.color(plugin.getConfigFile().getString("messages.upgraded")));
            plugin.getEcon().withdrawPlayer(player, price);
            player.closeInventory();
        } else {
            // The price is formatted with the default locale's grouping, e.g. 1500.0 becomes
            // "1,500" in an English locale, before replacing %cost%.
            player.sendMessage(Color.color(plugin.getConfigFile().getString("messages.not-enough-money").replaceAll("%cost%", formatNumber(price))));
        }
    }

    private String formatNumber(double n) {
        return NumberFormat.getInstance().format(n);
    }
}
