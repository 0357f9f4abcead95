// Stand-in.
package org.bukkit.enchantments

class Enchantment(val name: String) {
	companion object {
		/**
		 * Never null here; Bukkit gives null for unknown names.
		 */
		@JvmStatic fun getByName(name: String) = Enchantment(name)
	}
}
