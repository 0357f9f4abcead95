// Stand-in.
package org.bukkit.command

interface CommandSender {
    val name: String
    fun sendMessage(message: String) = println("[$name] $message".replace(Regex("\u00a7."), ""))
    fun hasPermission(permission: String): Boolean
}

class ConsoleCommandSender : CommandSender {
    override val name = "CONSOLE"
    override fun hasPermission(permission: String) = true
}

interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean
}

class Command(val name: String, val usage: String) {
    var executor: CommandExecutor? = null
}
