/*
 * Prices an item stack for a player; PlayerListener treats a price of zero or less as unsellable.
 */
package llama101.com.trench.enums;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface ShopService {

    double getPrice(Player player, ItemStack item);
}
