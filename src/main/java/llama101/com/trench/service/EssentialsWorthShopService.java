/*
 * Prices a stack as its Essentials worth times its amount, or 0 when no worth is set, so
 * PlayerListener lets that block break naturally. The Plugin argument must be the Essentials
 * instance, since it is cast on construction.
 */
package llama101.com.trench.service;

import java.math.BigDecimal;

import com.earth2me.essentials.Essentials;

import llama101.com.trench.Core;
import llama101.com.trench.enums.ShopService;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class EssentialsWorthShopService implements ShopService {

    private Essentials essentials;

    public EssentialsWorthShopService(Core core, Plugin plugin) {
        this.essentials = (Essentials) plugin;
    }

    @Override
    public double getPrice(Player player, ItemStack item) {
        BigDecimal price = essentials.getWorth().getPrice(essentials, item);
        return price == null ? 0 : price.doubleValue() * item.getAmount();
    }
}
