// Stand-in.
package net.milkbowl.vault.economy

import org.bukkit.entity.Player

class Economy {
	private val balances = mutableMapOf<String, Double>()
	fun getBalance(player: Player) = balances[player.name] ?: 0.0
	fun withdrawPlayer(player: Player, amount: Double) = depositPlayer(player, -amount)
	/**
	 * Returns nothing, unlike Vault's EconomyResponse.
	 */
	fun depositPlayer(player: Player, amount: Double) {
		balances[player.name] = getBalance(player) + amount
		println("[${player.name}] balance ${balances[player.name]}")
	}
}
