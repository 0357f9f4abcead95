// Stand-in.
package org.bukkit.entity

import org.bukkit.command.CommandSender
import org.bukkit.inventory.*

class Player(override val name: String) : CommandSender {
	// Name-based here; Bukkit uses the account's UUID.
	val uniqueId = java.util.UUID.nameUUIDFromBytes(name.toByteArray())
	val inventory = Inventory(null, this)
	var isSneaking = false
	var opened: Inventory? = null
	var slot = 0
	var itemInHand: ItemStack?
		get() = inventory.getItem(slot)
		set(item) = inventory.setItem(slot, item)
	fun openInventory(inventory: Inventory) {
		opened = inventory
		sendMessage("opens ${inventory.name}: ${inventory.contents.filterNotNull()}")
	}
	fun closeInventory() { opened = null }
}
