// Stand-in for Bukkit's PluginCommand (not a Minecraft server): a plugin.yml command and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    /** As Bukkit does: false from the executor prints the usage, an exception an internal error. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        try {
            // No executor sends the usage; Bukkit calls the owning plug-in.
            if (executor == null || !executor.onCommand(sender, this, label, args)) {
                sender.sendMessage(getUsage().replace("<command>", label));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
        return true;
    }
}
