// Stand-in for Bukkit's Server (not a Minecraft server): loads the plug-in from its plugin.yml, keeps
// the players, worlds, commands and scheduled tasks, and prints every message that anyone receives.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, where Bukkit's Server is an interface; it has a fixed three worlds and runs tasks
 * only when tick() is called.
 */
public class Server {
    private final File folder;
    private final PrintStream out;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<World> worlds = Arrays.asList(new World("world", World.Environment.NORMAL),
            new World("world_nether", World.Environment.NETHER), new World("world_the_end", World.Environment.THE_END));
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>();
    private final Permission permission;
    private long ticks;

    /** A server whose plugins/ folder is under the given folder; with vault, Vault and its Permission service are there. */
    public Server(File folder, boolean vault, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
        permission = vault ? new Permission() : null;
        if (vault) {
            JavaPlugin plugin = new JavaPlugin();
            plugin.init(new PluginDescriptionFile(Collections.singletonMap("name", "Vault")), new File(folder, "plugins/Vault"));
            pluginManager.enablePlugin(plugin);
            servicesManager.register(Permission.class, permission);
        }
    }

    /** Loads the plug-in named by plugin.yml on the class path, as Bukkit does, and enables it. */
    public JavaPlugin loadPlugin() throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        PluginDescriptionFile description = new PluginDescriptionFile(yml);
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(folder, "plugins/" + description.getName()));
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    public void print(String line) {
        out.println(line);
    }

    public Permission getPermission() {
        return permission;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public World getWorld(String name) {
        for (World world : worlds) {
            if (world.getName().equalsIgnoreCase(name)) {
                return world;
            }
        }
        return null;
    }

    /** The player of that name, online or not; a name not seen before is a new player at the spawn. */
    public Player getKnownPlayer(String name) {
        Player player = players.get(name.toLowerCase());
        if (player == null) {
            player = new Player(name, worlds.get(0).getSpawnLocation());
            players.put(name.toLowerCase(), player);
        }
        return player;
    }

    /**
     * Matches the whole name, ignoring case, and nothing else; Bukkit's getPlayer also accepts the
     * start of an online player's name.
     */
    public Player getPlayer(String name) {
        Player player = players.get(name.toLowerCase());
        return player != null && player.isOnline() ? player : null;
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        return getKnownPlayer(name);
    }

    /**
     * An unknown UUID gives null here; Bukkit returns an offline player object for any UUID.
     */
    public OfflinePlayer getOfflinePlayer(UUID uuid) {
        for (Player player : players.values()) {
            if (player.getUniqueId().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public List<Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<>();
        for (Player player : players.values()) {
            if (player.isOnline()) {
                online.add(player);
            }
        }
        return online;
    }

    /**
     * Prints one line and returns nothing; Bukkit sends the message to each permitted player and
     * returns how many got it.
     */
    public void broadcastMessage(String message) {
        print("[broadcast] " + ChatColor.stripColor(message));
    }

    public void broadcast(String message, String permission) {
        for (Player player : getOnlinePlayers()) {
            if (player.hasPermission(permission)) {
                player.sendMessage(message);
            }
        }
    }

    /** Runs a command line: the plug-in's through its executor, any other is printed as run by the console. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // Unknown commands are never run: a player is told so, while the console's line is just
        // printed and gives true, where Bukkit gives false.
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = null;
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            if (command == null && plugin.isEnabled()) {
                command = plugin.getCommand(words[0]);
            }
        }
        if (command != null) {
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        if (sender instanceof Player) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        print("* the console runs: " + ChatColor.stripColor(commandLine));
        return true;
    }

    /** What the server does when a player's health reaches 0. */
    public void kill(Player player) {
        PlayerDeathEvent event = pluginManager.callEvent(new PlayerDeathEvent(player, player.getName() + " died"));
        if (event.getDeathMessage() != null) {
            print("* death message: " + ChatColor.stripColor(event.getDeathMessage()));
        }
    }

    public void schedule(BukkitRunnable task, long delay, long period) {
        tasks.put(task, new long[] {ticks + Math.max(1, delay), period});
    }

    public void cancel(BukkitRunnable task) {
        tasks.remove(task);
    }

    /** One server tick: runs every task that is due. */
    public void tick() {
        ticks++;
        for (Map.Entry<BukkitRunnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
            if (tasks.containsKey(task.getKey()) && task.getValue()[0] <= ticks) {
                task.getValue()[0] += task.getValue()[1];
                task.getKey().run();
            }
        }
    }
}
