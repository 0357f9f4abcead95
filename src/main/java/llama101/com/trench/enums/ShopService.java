package llama101.com.trench.enums;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface ShopService {

    /** 0 or less: not for sale. */
    double getPrice(Player player, ItemStack item);
}
