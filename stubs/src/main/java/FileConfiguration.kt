// Stand-in.
package org.bukkit.configuration.file

import java.io.File
import org.yaml.snakeyaml.Yaml

open class FileConfiguration(private val values: Map<*, *>) {
	fun get(path: String) = path.split('.').fold(values as Any?) { node, key -> (node as? Map<*, *>)?.entries?.find { "${it.key}" == key }?.value }
	/**
	 * Ignores deep; in Bukkit, true also lists nested keys.
	 */
	fun getKeys(deep: Boolean) = values.keys.map { "$it" }
	fun getConfigurationSection(path: String) = (get(path) as? Map<*, *>)?.let { FileConfiguration(it) }
	fun getString(path: String) = get(path)?.toString()
	fun getStringList(path: String) = (get(path) as? List<*>)?.map { "$it" } ?: listOf()
	/**
	 * Bukkit also converts other numbers.
	 */
	fun getInt(path: String) = get(path) as? Int ?: 0
	fun getDouble(path: String) = (get(path) as? Number)?.toDouble() ?: 0.0
	fun getBoolean(path: String) = get(path) == true
}

class YamlConfiguration(values: Map<*, *>) : FileConfiguration(values) {
	companion object {
		@JvmStatic fun loadConfiguration(file: File) = YamlConfiguration(file.reader().use { Yaml().load<Map<*, *>>(it) })
	}
}
