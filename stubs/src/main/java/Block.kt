// Stand-in: grass at y 64, stone below, bedrock at y 0 and under, air above.
package org.bukkit.block

import org.bukkit.Material
import org.bukkit.Material.*
import org.bukkit.inventory.ItemStack

data class Block(val x: Int, val y: Int, val z: Int) {
	var type: Material
		get() = changed[this] ?: if (y > 64) AIR else if (y == 64) GRASS else if (y > 0) STONE else BEDROCK
		set(value) { changed[this] = value }
	val drops get() = listOf(ItemStack(type))
	fun getRelative(dx: Int, dy: Int, dz: Int) = Block(x + dx, y + dy, z + dz)
	fun breakNaturally() = dropped.add(type).also { type = AIR }

	companion object {
		val changed = mutableMapOf<Block, Material>()
		val dropped = mutableListOf<Material>()
	}
}
