// Stand-in.
package net.brcdev.shopgui

import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

object ShopGuiPlusApi {
	val prices = mutableMapOf<Material, Double>()
	@JvmStatic fun getItemStackPriceSell(player: Player, item: ItemStack) = prices[item.type]?.times(item.amount) ?: -1.0
}
