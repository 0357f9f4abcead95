/*
 * Handles "trench reload" for holders of trench.admin. It rereads the config file, reloads the
 * trenches and rebuilds the shop service, then confirms with the configured message. Because
 * execute takes only the sender, Huncho passes it no arguments.
 */
package llama101.com.trench.command.commands;

import llama101.com.trench.Core;
import llama101.com.trench.command.command.CommandMeta;
import llama101.com.trench.util.Color;

import org.bukkit.command.CommandSender;

@CommandMeta(command = "trench reload", permission = "trench.admin")
public class ReloadCommand {

    private Core plugin;

    public ReloadCommand(Core plugin) {
        this.plugin = plugin;
    }

    public void execute(CommandSender sender) {
        plugin.getConfigFile().reload();
        plugin.getCoreManager().loadTrenches();
        plugin.setShopService(plugin.initShopService());
        sender.sendMessage(Color.color(plugin.getConfigFile().getString("messages.reloaded")));
    }
}
