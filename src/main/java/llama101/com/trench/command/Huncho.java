/*
 * Routes Bukkit commands to handler objects whose class carries CommandMeta. registerCommand maps
 * each annotated label, such as "trench reload", to its handler and makes this class the executor
 * of the label's first word. onCommand finds the handler and checks permission and sender type. It
 * then either sends a refusal message from the config or calls the handler's public execute method
 * by reflection.
 */
package llama101.com.trench.command;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import llama101.com.trench.Core;
import llama101.com.trench.command.command.CommandMeta;
import llama101.com.trench.util.Color;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Huncho implements CommandExecutor {

    private Core plugin;
    private Map<String, Object> commands = new HashMap<>();

    public Huncho(Core plugin) {
        this.plugin = plugin;
    }

    public void registerCommand(Object command) {
        for (String label : command.getClass().getAnnotation(CommandMeta.class).command()) {
            commands.put(label, command);
            plugin.getCommand(label.split(" ")[0]).setExecutor(this);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The two-word key is tried first: for /trench reload, the key "trench reload" matches and
        // args loses "reload". Otherwise the bare command name is tried, and returning false lets
        // Bukkit show the command's usage.
        Object command = args.length > 0 ? commands.get(cmd.getName() + " " + args[0]) : null;
        if (command != null) {
            args = Arrays.copyOfRange(args, 1, args.length);
        } else if ((command = commands.get(cmd.getName())) == null) {
            return false;
        }
        String permission = command.getClass().getAnnotation(CommandMeta.class).permission();
        // The first parameter type of execute decides who may run it, so a handler taking Player
        // refuses the console with players-only. The args array is passed only when execute has a
        // second parameter.
        Method method = Arrays.stream(command.getClass().getMethods()).filter(m -> m.getName().equals("execute")).findFirst().get();
        String refusal = !permission.isEmpty() && !sender.hasPermission(permission) ? "no-permission"
                : method.getParameterTypes()[0].isInstance(sender) ? null : "players-only";
        try {
            if (refusal != null) {
                sender.sendMessage(Color.color(plugin.getConfigFile().getString("messages." + refusal)));
            } else {
                method.invoke(command, method.getParameterCount() > 1 ? new Object[]{sender, args} : new Object[]{sender});
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}
