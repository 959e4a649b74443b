// Stand-in for Bukkit's Player (not a Minecraft server): an offline-mode player, whose UUID comes from
// their name; prints the messages they receive and what changes about them.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A class here, where Bukkit's Player is an interface.
 */
public class Player extends Entity implements CommandSender, OfflinePlayer {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<>();
    private final Set<UUID> hidden = new HashSet<>();
    private boolean op;
    private boolean online;
    private Scoreboard scoreboard;

    public Player(String name, Location location) {
        super(location);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + ChatColor.stripColor(message));
    }

    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    /**
     * Does nothing here.
     */
    public void updateInventory() {
    }

    /**
     * Plays nothing here.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public void hidePlayer(Player player) {
        if (player != this && hidden.add(player.getUniqueId())) {
            Bukkit.getServer().print("* " + player.getName() + " is hidden from " + name);
        }
    }

    public void showPlayer(Player player) {
        if (hidden.remove(player.getUniqueId())) {
            Bukkit.getServer().print("* " + player.getName() + " is shown to " + name);
        }
    }

    public void setAllowFlight(boolean flight) {
        Bukkit.getServer().print("* " + name + (flight ? " may fly" : " may not fly"));
    }

    public void setFlying(boolean flying) {
        Bukkit.getServer().print("* " + name + (flying ? " is flying" : " is not flying"));
    }

    /**
     * Only prints; the mode is not kept.
     */
    public void setGameMode(GameMode mode) {
        Bukkit.getServer().print("* " + name + "'s game mode is " + mode);
    }

    public void setHealth(double health) {
        // Health is not kept here and a negative value counts as death, where Bukkit throws for a
        // value below 0 or above the maximum.
        if (health <= 0) {
            Bukkit.getServer().kill(this);
        }
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
