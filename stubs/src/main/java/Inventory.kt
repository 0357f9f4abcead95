// Stand-in.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.inventory.meta.ItemMeta

class Inventory(val name: String?, private val owner: Player?) {
	val contents = arrayOfNulls<ItemStack>(if (owner == null) 5 else 36)
	fun getItem(slot: Int) = contents[slot]
	fun setItem(slot: Int, item: ItemStack?) {
		contents[slot] = item
		owner?.sendMessage("slot $slot: $item")
	}
	fun addItem(item: ItemStack) = setItem(contents.indexOf(null), item)
}

class ItemStack(val type: Material) {
	/**
	 * Fixed at 1; Bukkit stacks can hold more.
	 */
	val amount = 1
	var itemMeta = ItemMeta()
	fun hasItemMeta() = itemMeta.displayName != null
	override fun toString() = if (hasItemMeta()) "$type $itemMeta" else "$type"
}
