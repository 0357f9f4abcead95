// Stand-in for the Bukkit API and server: Server.main (README).
package org.bukkit

import com.earth2me.essentials.Essentials
import java.io.File
import net.brcdev.shopgui.ShopGuiPlusApi
import net.milkbowl.vault.economy.Economy
import org.bukkit.block.Block
import org.bukkit.command.*
import org.bukkit.entity.Player
import org.bukkit.event.block.*
import org.bukkit.event.inventory.*
import org.bukkit.event.player.*
import org.bukkit.inventory.*
import org.bukkit.plugin.*
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

object Server {
	val pluginManager = PluginManager()
	val servicesManager = ServicesManager()
	val consoleSender = ConsoleCommandSender()
	val scheduler = BukkitScheduler()
	val players = mutableMapOf<String, Player>()
	val commands = mutableMapOf<String, Command>()
	/**
	 * Looks up the exact name only; Bukkit's getPlayer also matches a case-insensitive name
	 * prefix.
	 */
	fun getPlayer(name: String) = players[name]

	@JvmStatic fun main(args: Array<String>) {
		val yml = Yaml().load<Map<String, Any>>(javaClass.getResourceAsStream("/plugin.yml"))
		for ((name, meta) in yml["commands"] as Map<String, Map<String, String>>) commands[name] = Command(name, meta["usage"]!!)
		val plugin = Class.forName("${yml["main"]}").newInstance() as JavaPlugin
		plugin.name = "${yml["name"]}"
		plugin.description = PluginDescriptionFile("${yml["version"]}")
		for (it in listOf(Plugin("Vault"), Plugin("ShopGUIPlus"), Essentials(), plugin)) pluginManager.plugins[it.name] = it
		val economy = Economy()
		servicesManager.providers[Economy::class.java] = economy
		plugin.onEnable()
		for (line in System.`in`.bufferedReader().lineSequence()) {
			println("> $line")
			val words = "$line  ".split(" ")
			val (name, verb, a) = words
			val player = players[name]
			val block by lazy { Block(a.toInt(), words[3].toInt(), words[4].toInt()) }
			when {
				name == "price" -> ShopGuiPlusApi.prices[Material.valueOf(verb)] = a.toDouble()
				name == "edit" -> File(plugin.dataFolder, "config.yml").let { it.writeText(it.readText().replace(verb, a)) }
				name == "disable" -> pluginManager.plugins[verb]!!.isEnabled = false
				verb == "join" -> players[name] = Player(name).also { pluginManager.callEvent(PlayerJoinEvent(it)) }
				name.startsWith("/") || player != null && verb.startsWith("/") -> line.substringAfter("/").split(" ").let {
					val command = commands[it[0]] ?: continue
					val sender = player ?: consoleSender
					if (command.executor?.onCommand(sender, command, it[0], it.drop(1).toTypedArray()) != true) sender.sendMessage(command.usage)
				}
				player == null -> {}
				verb == "hold" -> player.slot = a.toInt()
				verb == "sneak" -> player.isSneaking = !player.isSneaking
				verb == "money" -> economy.depositPlayer(player, a.toDouble())
				verb == "click" -> pluginManager.callEvent(InventoryClickEvent(player, player.opened, player.opened?.getItem(a.toInt())))
				verb == "break" -> BlockBreakEvent(block, player).let {
					val changed = Block.changed.size
					pluginManager.callEvent(it)
					if (!it.isCancelled) block.breakNaturally()
					println("[World] broke ${Block.changed.size - changed}, dropped ${Block.dropped.groupingBy { it }.eachCount()}")
					Block.dropped.clear()
				}
				else -> pluginManager.callEvent(PlayerInteractEvent(player, Action.valueOf(verb.uppercase() + if (a.isEmpty()) "_CLICK_AIR" else "_CLICK_BLOCK"), if (a.isEmpty()) null else block))
			}
		}
	}
}

class BukkitScheduler {
	/**
	 * Runs the task at once on the calling thread, unlike Bukkit, which runs it on another thread
	 * and returns a BukkitTask.
	 */
	fun runTaskAsynchronously(plugin: Plugin, task: Runnable) = task.run()
}

object Bukkit {
	@JvmStatic fun getOnlinePlayers() = Server.players.values
	/**
	 * Ignores the holder, which Bukkit would return from getHolder.
	 */
	@JvmStatic fun createInventory(holder: Any?, type: InventoryType, title: String) = Inventory(title, null)
}

/**
 * Only eleven materials, far fewer than Bukkit's.
 */
enum class Material {
	AIR, STONE, GRASS, DIRT, SAND, GRAVEL, BEDROCK, IRON_PICKAXE, IRON_SPADE, DIAMOND_PICKAXE, DIAMOND_SPADE;
	companion object {
		@JvmStatic fun getMaterial(name: String) = values().find { it.name == name }
	}
}
