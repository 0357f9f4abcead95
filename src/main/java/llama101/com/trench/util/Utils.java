/*
 * Finds the trench whose name, with colour codes stripped, equals the item's display name, and
 * takes the first match. Items lacking meta, a display name or lore give null; lore text and
 * material are not compared.
 */
package llama101.com.trench.util;

import llama101.com.trench.Core;
import llama101.com.trench.item.Trench;

import org.bukkit.inventory.ItemStack;

public class Utils {

    public static Trench getTrench(ItemStack item) {
        if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName() || !item.getItemMeta().hasLore()) {
            return null;
        }
        for (Trench trench : Core.get().getTrenches().values()) {
            if (Color.colorUnColor(item.getItemMeta().getDisplayName()).equals(Color.colorUnColor(trench.getName()))) {
                return trench;
            }
        }
        return null;
    }

    public static boolean isTrench(ItemStack item) {
        return getTrench(item) != null;
    }
}
