// The stand-in server's console (not a Minecraft server): enables the plug-in, then turns each typed
// line into the events and commands a real server would hand it, does what the server would do after
// each, and prints it. See the README for its lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.entity.Villager;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class Console {
    private final Server server;
    private final JavaPlugin plugin;

    public Console(Server server) throws ReflectiveOperationException {
        this.server = server;
        this.plugin = server.loadPlugin();
    }

    /** Starts the server in the working folder; the argument novault leaves Vault out. */
    public static void main(String[] args) throws Exception {
        Console console = new Console(new Server(new File("."), !Arrays.asList(args).contains("novault"), System.out));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                console.run(line.trim());
            } catch (RuntimeException e) {
                console.server.print("* cannot do " + line.trim() + ": " + e);
            }
        }
        console.stop();
    }

    public void stop() {
        server.getPluginManager().disablePlugin(plugin);
        server.print("* the server stops");
    }

    /** Does one console line. */
    public void run(String line) throws InterruptedException {
        String[] w = line.split(" +");
        if (line.isEmpty()) {
            return;
        }
        if (line.startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(1));
            return;
        }
        if (w[0].equals("wait")) {
            for (int i = 0; i < Double.parseDouble(w[1]) * 20; i++) {
                server.tick();
                Thread.sleep(50);
            }
            return;
        }
        boolean typed = w[1].startsWith("/");
        Player p = server.getKnownPlayer(typed ? w[0] : w[1]);
        String name = p.getName();
        if (!w[0].matches("join|perm|op") && !p.isOnline()) {
            server.print("* " + name + " is not online");
            return;
        }
        ItemStack hand = p.getItemInHand();
        if (typed) {
            String command = line.substring(line.indexOf('/'));
            if (done(new PlayerCommandPreprocessEvent(p, command), name + " types " + command)) {
                server.dispatchCommand(p, command.substring(1));
            }
            return;
        }
        switch (w[0]) {
            case "join":
                if (server.getPermission() != null) {
                    server.getPermission().setPrimaryGroup(name, w.length > 2 ? w[2] : "default");
                }
                PlayerLoginEvent login = call(new PlayerLoginEvent(p));
                if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
                    server.print("* " + name + " may not join: " + ChatColor.stripColor(login.getKickMessage()));
                    return;
                }
                p.setOnline(true);
                server.print("* " + name + " joins");
                call(new PlayerJoinEvent(p));
                return;
            case "quit":
                call(new PlayerQuitEvent(p));
                p.setOnline(false);
                server.print("* " + name + " leaves");
                return;
            case "perm":
                p.addPermission(w[2]);
                return;
            case "op":
                p.setOp(true);
                return;
            case "give":
                ItemStack item = item(w[2]);
                item.setAmount(w.length > 3 ? Integer.parseInt(w[3]) : 1);
                p.getInventory().addItem(item);
                server.print("* " + name + " gets " + item);
                return;
            case "inv":
                ItemStack[] contents = p.getInventory().getContents();
                for (int i = 0; i < contents.length; i++) {
                    if (contents[i] != null) {
                        server.print("* " + name + "'s slot " + i + ": " + contents[i]);
                    }
                }
                server.print("* " + name + " holds " + (contents[0] == null ? "nothing" : contents[0]));
                return;
            case "hit":
            case "shoot":
                Player target = online(w[2]);
                Entity damager = w[0].equals("hit") ? p : new Projectile(p);
                EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(damager, target);
                if (done(hit, name + (w[0].equals("hit") ? " hits " : " shoots ") + target.getName())) {
                    target.setLastDamageCause(hit);
                }
                return;
            case "kill":
                Player victim = online(w[2]);
                victim.setKiller(p);
                // No damage event is called before this death, where a real server calls one for
                // the killing blow.
                victim.setLastDamageCause(new EntityDamageEvent(victim, EntityDamageEvent.DamageCause.ENTITY_ATTACK));
                victim.setHealth(0);
                return;
            case "die":
                p.setKiller(null);
                // The cause is set directly, with no damage event called first as a real server
                // would.
                p.setLastDamageCause(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.valueOf(w[2].toUpperCase())));
                p.setHealth(0);
                return;
            case "use":
                // Only an ender pearl is used up, and no projectile is thrown as on a real server.
                if (done(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR), name + " uses " + hand) && hand.getType() == Material.ENDER_PEARL) {
                    useUp(p, hand);
                }
                return;
            case "drink":
                if (done(new PlayerItemConsumeEvent(p, hand.clone()), name + " drinks " + hand)) {
                    useUp(p, hand);
                }
                return;
            case "splash":
                ThrownPotion potion = new ThrownPotion(p, hand.clone());
                useUp(p, hand);
                done(new PotionSplashEvent(potion), "the potion " + potion.getItem() + " of " + name + " splashes");
                return;
            case "brew":
                InventoryClickEvent click = new InventoryClickEvent(p, new Inventory(InventoryType.BREWING), hand.getType() == Material.AIR ? null : hand);
                if (done(click, name + " clicks " + hand + " in a brewing stand")) {
                    p.getInventory().setItemInHand(click.getCurrentItem());
                    server.print("* " + name + " takes " + (click.getCurrentItem() == null ? "nothing" : click.getCurrentItem()) + " out");
                }
                return;
            case "break":
                Material material = Material.valueOf(w[2].toUpperCase());
                BlockState state = material == Material.MOB_SPAWNER ? new CreatureSpawner(EntityType.valueOf(w.length > 3 ? w[3].toUpperCase() : "PIG")) : new BlockState();
                // The block stays in the world even when the break is not cancelled, unlike a real
                // server.
                done(new BlockBreakEvent(new Block(material, p.getLocation(), state), p), name + " breaks " + material);
                return;
            case "pickup":
                ItemStack picked = item(w[2]);
                // Nothing lies on the ground first, and the event carries no item entity, unlike
                // Bukkit's.
                if (done(new PlayerPickupItemEvent(p), name + " picks up " + picked)) {
                    p.getInventory().addItem(picked);
                }
                return;
            case "move":
                Location from = p.getLocation();
                // The destination is always one block along x rather than coming from the player's
                // client.
                PlayerMoveEvent move = new PlayerMoveEvent(p, from, new Location(from.getWorld(), from.getX() + 1, from.getY(), from.getZ()));
                if (done(move, name + " moves")) {
                    p.teleport(move.getTo());
                }
                server.print("* " + name + " stands at " + p.getLocation());
                return;
            case "portal":
                String world = w[2].equals("world") ? "world" : "world_" + (w[2].equals("end") ? "the_end" : w[2]);
                PlayerPortalEvent portal = new PlayerPortalEvent(p, server.getWorld(world).getSpawnLocation());
                if (done(portal, name + " goes through a portal to " + world)) {
                    p.teleport(portal.getTo());
                }
                return;
            case "enchant":
                Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
                for (int i = 2; i < w.length; i++) {
                    enchants.put(Enchantment.valueOf(w[i].split(":")[0].toUpperCase()), Integer.parseInt(w[i].split(":")[1]));
                }
                if (done(new EnchantItemEvent(enchants), name + " enchants " + hand.getType())) {
                    for (Map.Entry<Enchantment, Integer> enchant : enchants.entrySet()) {
                        hand.addUnsafeEnchantment(enchant.getKey(), enchant.getValue());
                    }
                    server.print("* " + name + " holds " + hand);
                }
                return;
            case "craft":
                // The grid holds only a result, with no ingredients or recipe behind it.
                CraftingInventory grid = new CraftingInventory(item(w[2]));
                call(new PrepareItemCraftEvent(grid));
                ItemStack result = grid.getResult();
                server.print("* the crafting result is " + (result == null || result.getType() == Material.AIR ? "nothing" : result));
                return;
            case "npc":
                String logger = server.getKnownPlayer(w[2]).getName();
                for (Entity entity : server.getWorld("world").getEntities()) {
                    if (entity instanceof Villager && logger.equals(ChatColor.stripColor(entity.getCustomName()))) {
                        server.getWorld("world").getEntities().remove(entity);
                        entity.setKiller(p);
                        server.print("* " + name + " kills the villager " + logger);
                        // No damage event comes before this death event, unlike a real kill.
                        call(new EntityDeathEvent(entity));
                        return;
                    }
                }
                server.print("* no villager of " + logger + " is here");
                return;
            case "board":
                Objective sidebar = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
                if (sidebar == null) {
                    server.print("* " + name + " has no sidebar");
                    return;
                }
                server.print("* " + name + "'s sidebar: " + ChatColor.stripColor(sidebar.getDisplayName()));
                for (String entry : sidebar.getEntries()) {
                    server.print("*   " + ChatColor.stripColor(entry));
                }
                return;
            default:
                server.print("* unknown line: " + line);
        }
    }

    private <T extends Event> T call(T event) {
        return server.getPluginManager().callEvent(event);
    }

    /** Calls a cancellable event and prints what happened, or that it was cancelled; true when it happened. */
    private boolean done(Cancellable event, String what) {
        boolean happened = !call(event).isCancelled();
        server.print("* " + (happened ? what : "cancelled: " + what));
        return happened;
    }

    private Player online(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static ItemStack item(String spec) {
        String[] parts = spec.split(":");
        return new ItemStack(Material.valueOf(parts[0].toUpperCase()), 1, parts.length > 1 ? Short.parseShort(parts[1]) : 0);
    }

    private static void useUp(Player p, ItemStack hand) {
        hand.setAmount(hand.getAmount() - 1);
        if (hand.getAmount() <= 0 && p.getItemInHand() == hand) {
            p.getInventory().setItemInHand(null);
        }
    }
}
