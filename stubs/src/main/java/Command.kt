// Stand-in: the console alone has permissions.
package org.bukkit.command

interface CommandSender {
	val name: String
	fun sendMessage(message: String) = println("[$name] $message".replace(Regex("\u00a7."), ""))
	/**
	 * Only the console passes; Bukkit checks each sender's permissions.
	 */
	fun hasPermission(permission: String) = this is ConsoleCommandSender
}

class ConsoleCommandSender : CommandSender {
	override val name = "CONSOLE"
}

interface CommandExecutor {
	fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean
}

class Command(val name: String, val usage: String) {
	var executor: CommandExecutor? = null
}
