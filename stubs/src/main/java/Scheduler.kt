// Stand-in.
package org.bukkit.scheduler

import org.bukkit.plugin.Plugin

class BukkitScheduler {
    fun runTaskAsynchronously(plugin: Plugin, task: Runnable) = task.run()
}
