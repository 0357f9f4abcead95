// Stand-in.
package com.earth2me.essentials

import net.brcdev.shopgui.ShopGuiPlusApi
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin

class Essentials : JavaPlugin("Essentials") {
	val worth = Worth()
}

class Worth {
	/**
	 * Reads ShopGuiPlusApi's price table, not Essentials' worth file.
	 */
	fun getPrice(essentials: Essentials, item: ItemStack) = ShopGuiPlusApi.prices[item.type]?.toBigDecimal()
}
