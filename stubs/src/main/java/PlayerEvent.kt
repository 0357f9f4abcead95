// Stand-in.
package org.bukkit.event.player

import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.block.Action

/**
 * Lacks Bukkit's item and block face.
 */
class PlayerInteractEvent(val player: Player, val action: Action, val clickedBlock: Block?)

class PlayerJoinEvent(val player: Player)
