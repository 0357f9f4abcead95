// Stand-in.
package org.bukkit.plugin.java

import java.io.File
import java.nio.file.Files
import org.bukkit.Server
import org.bukkit.plugin.*

open class JavaPlugin @JvmOverloads constructor(name: String = "") : Plugin(name) {
	lateinit var description: PluginDescriptionFile
	val dataFolder get() = File("plugins", name)
	val server get() = Server
	open fun onEnable() {}
	open fun onDisable() {}
	fun getCommand(name: String) = Server.commands[name]
	// Ignores replace; Bukkit skips existing files with a warning.
	fun saveResource(path: String, replace: Boolean) {
		dataFolder.mkdirs()
		Files.copy(javaClass.getResourceAsStream("/$path"), File(dataFolder, path).toPath())
	}
}
