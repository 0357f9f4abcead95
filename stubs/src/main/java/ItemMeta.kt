// Stand-in.
package org.bukkit.inventory.meta

import org.bukkit.enchantments.Enchantment

class ItemMeta {
	var displayName: String? = null
	var lore: List<String>? = null
	val enchants = mutableMapOf<String, Int>()
	fun hasDisplayName() = displayName != null
	fun hasLore() = lore != null
	/**
	 * Ignores ignoreLevelRestriction, unlike Bukkit's max-level check.
	 */
	fun addEnchant(enchantment: Enchantment, level: Int, ignoreLevelRestriction: Boolean) = enchants.put(enchantment.name, level) != level
	override fun toString() = "\"$displayName\""
}
