/*
 * Asks the ShopGUIPlus API for the player's sell price of the stack. A result of zero or below
 * makes PlayerListener break the block naturally instead of selling it.
 */
package llama101.com.trench.service;

import llama101.com.trench.Core;
import llama101.com.trench.enums.ShopService;

import net.brcdev.shopgui.ShopGuiPlusApi;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class ShopGUIPlusService implements ShopService {

    public ShopGUIPlusService(Core core, Plugin plugin) {
    }

    @Override
    public double getPrice(Player player, ItemStack item) {
        return ShopGuiPlusApi.getItemStackPriceSell(player, item);
    }
}
