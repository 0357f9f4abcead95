// Stand-in.
package org.bukkit.plugin

import org.bukkit.event.*

open class Plugin(var name: String) {
	var isEnabled = true
}

class PluginDescriptionFile(val version: String)

class PluginManager {
	val plugins = mutableMapOf<String, Plugin>()
	val listeners = mutableListOf<Listener>()
	fun getPlugin(name: String) = plugins[name]
	fun isPluginEnabled(name: String) = plugins[name]?.isEnabled == true
	fun registerEvents(listener: Listener, plugin: Plugin) = listeners.add(listener)
	/**
	 * Calls every matching handler, ignoring the priorities Bukkit orders by.
	 */
	fun callEvent(event: Any) = listeners.forEach { listener ->
		for (method in listener.javaClass.methods) if (method.isAnnotationPresent(EventHandler::class.java) && method.parameterTypes[0].isInstance(event)) method.invoke(listener, event)
	}
}

class RegisteredServiceProvider<T>(val provider: T)

class ServicesManager {
	val providers = mutableMapOf<Class<*>, Any>()
	fun <T> getRegistration(service: Class<T>) = providers[service]?.let { RegisteredServiceProvider(service.cast(it)) }
}
