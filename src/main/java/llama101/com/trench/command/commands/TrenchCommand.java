/*
 * Handles "trench give <player> <trench id>" for holders of trench.admin by adding the named
 * trench's tool item to the target player's inventory.
 */
package llama101.com.trench.command.commands;

import llama101.com.trench.Core;
import llama101.com.trench.command.command.CommandMeta;
import llama101.com.trench.item.Trench;
import llama101.com.trench.util.Color;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@CommandMeta(command = "trench give", permission = "trench.admin")
public class TrenchCommand {

    private Core plugin;

    public TrenchCommand(Core plugin) {
        this.plugin = plugin;
    }

    public void execute(CommandSender sender, String[] args) {
        Player target = args.length < 2 ? null : plugin.getServer().getPlayer(args[0]);
        Trench trench = args.length < 2 ? null : plugin.getTrenches().get(args[1]);
        // Errors are checked in order. Fewer than two arguments gives give-usage, then an unknown
        // or offline player gives player-not-found, then an unknown trench id gives
        // invalid-trench. Extra arguments are ignored.
        String error = args.length < 2 ? "give-usage" : target == null ? "player-not-found" : trench == null ? "invalid-trench" : null;
        if (error != null) {
            sender.sendMessage(Color.color(plugin.getConfigFile().getString("messages." + error)));
        } else {
            target.getInventory().addItem(trench.getItem());
        }
    }
}
