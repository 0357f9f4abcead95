// Stand-in.
package org.bukkit.event.inventory

import org.bukkit.entity.Player
import org.bukkit.inventory.*

enum class InventoryType { HOPPER }

/**
 * Bukkit's constructor takes a view, slot and click.
 */
class InventoryClickEvent(val whoClicked: Player, val clickedInventory: Inventory?, val currentItem: ItemStack?) {
	var isCancelled = false
}
