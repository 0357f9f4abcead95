// Stand-in: no permissions; slot 0 is in hand.
package org.bukkit.entity

import java.util.UUID
import org.bukkit.command.CommandSender
import org.bukkit.inventory.*

class Player(override val name: String) : CommandSender {
    val uniqueId = UUID.nameUUIDFromBytes(name.toByteArray())
    val inventory = Inventory(null, this)
    var isSneaking = false
    var opened: Inventory? = null
    var itemInHand: ItemStack?
        get() = inventory.getItem(0)
        set(item) = inventory.setItem(0, item)
    override fun hasPermission(permission: String) = false
    fun openInventory(inventory: Inventory) {
        opened = inventory
        sendMessage("opens ${inventory.name}: ${inventory.contents.filterNotNull()}")
    }
    fun closeInventory() { opened = null }
}
