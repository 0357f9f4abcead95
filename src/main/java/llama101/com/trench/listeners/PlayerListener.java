/*
 * On join it registers a player's settings. On a block break with a trench in hand and trench use
 * on, it cancels the break and clears a size-wide cube around the block, skipping air and bedrock.
 * With autosell on, blocks whose drops price above zero vanish and their total is deposited once;
 * all other blocks break naturally.
 */
package llama101.com.trench.listeners;

import llama101.com.trench.Core;
import llama101.com.trench.enums.ShopService;
import llama101.com.trench.item.Trench;
import llama101.com.trench.user.UserData;
import llama101.com.trench.util.Utils;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener {

    private Core plugin;

    public PlayerListener(Core plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        new UserData(event.getPlayer().getUniqueId());
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        Trench trench = Utils.getTrench(player.getItemInHand());
        UserData userData = plugin.getUsers().get(player.getUniqueId());
        if (trench == null || !userData.isUseTrench()) {
            return;
        }
        event.setCancelled(true);
        ShopService shop = userData.isShouldAutosell() ? plugin.getShopService().orElse(null) : null;
        int size = trench.getSize();
        double earned = 0;
        for (int i = 0; i < size * size * size; i++) {
            // Index i walks the cube with x fastest, then y, then z. For size 3, i = 5 gives
            // offsets (1, 0, -1), and each axis covers -1..1. Even sizes reach one further on the
            // negative side, so size 4 spans -2..1.
            Block block = event.getBlock().getRelative(i % size - size / 2, i / size % size - size / 2, i / size / size - size / 2);
            if (block.getType() == Material.AIR || block.getType() == Material.BEDROCK) {
                continue;
            }
            double price = shop == null ? 0 : block.getDrops().stream().mapToDouble(drop -> shop.getPrice(player, drop)).sum();
            if (price > 0) {
                earned += price;
                block.setType(Material.AIR);
            } else {
                block.breakNaturally();
            }
        }
        if (earned > 0) {
            plugin.getEcon().depositPlayer(player, earned);
        }
    }
}
