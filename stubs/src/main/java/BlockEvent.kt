// Stand-in.
package org.bukkit.event.block

import org.bukkit.block.Block
import org.bukkit.entity.Player

/**
 * Lacks Bukkit's PHYSICAL action.
 */
enum class Action { LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK }

class BlockBreakEvent(val block: Block, val player: Player) {
	var isCancelled = false
}
