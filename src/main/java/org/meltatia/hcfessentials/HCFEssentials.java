/*
 * Sets up the plugin when the server enables it. If config.yml is absent, it writes a full set of
 * default settings, and it seeds players/dummy.yml and inventories.yml if they are missing. It
 * then disables itself and stops unless a plugin named Vault is loaded. With Vault present, it
 * registers seventeen event listeners and four command executors, prints a banner, and finally
 * looks up Vault's Permission service into perms. The static instance and the public perms field
 * are the shared state other classes can reach through getInstance(), and the static save helper
 * writes any YamlConfiguration to disk.
 */
package org.meltatia.hcfessentials;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.meltatia.hcfessentials.commands.FreezeCommand;
import org.meltatia.hcfessentials.commands.ModCommand;
import org.meltatia.hcfessentials.commands.PvPCommand;
import org.meltatia.hcfessentials.commands.WrenchCommand;
import org.meltatia.hcfessentials.listeners.BlockBreakListener;
import org.meltatia.hcfessentials.listeners.EnchantItemListener;
import org.meltatia.hcfessentials.listeners.EntityDamageByEntityListener;
import org.meltatia.hcfessentials.listeners.EntityDeathListener;
import org.meltatia.hcfessentials.listeners.InventoryClickListener;
import org.meltatia.hcfessentials.listeners.PlayerCommandPreProcessListener;
import org.meltatia.hcfessentials.listeners.PlayerDeathListener;
import org.meltatia.hcfessentials.listeners.PlayerInteractListener;
import org.meltatia.hcfessentials.listeners.PlayerItemConsumeListener;
import org.meltatia.hcfessentials.listeners.PlayerJoinListener;
import org.meltatia.hcfessentials.listeners.PlayerLoginListener;
import org.meltatia.hcfessentials.listeners.PlayerMoveListener;
import org.meltatia.hcfessentials.listeners.PlayerPickupItemListener;
import org.meltatia.hcfessentials.listeners.PlayerPortalListener;
import org.meltatia.hcfessentials.listeners.PlayerQuitListener;
import org.meltatia.hcfessentials.listeners.PotionSplashListener;
import org.meltatia.hcfessentials.listeners.PrepareItemCraftListener;
import org.meltatia.hcfessentials.utils.Utils;

/**
 * Main plugin class; the server constructs it and calls onEnable once the plugin is enabled.
 */
public class HCFEssentials extends JavaPlugin {

    /**
     * Assigned at the very start of onEnable and never cleared here, so getInstance() returns null
     * before enable and this object afterwards.
     */
    private static HCFEssentials instance;

    /**
     * Vault permission provider. It stays null until setupPermissions runs at the end of a
     * successful onEnable, and stays null if no provider is registered.
     */
    public Permission perms;

    @Override
    public void onEnable() {

        // Set before any listener or command object is built, so their constructors and handlers
        // can already reach the plugin through getInstance().
        instance = this;

        // Create our config file if it doesn't already exist
        if (!new File(getDataFolder(), "config.yml").exists()) {
            // Everything in this block runs only when config.yml does not exist yet. An existing
            // file is left untouched, so keys missing from it are not filled in here. The header
            // text is kept with the config and written out by saveConfig at the end of the block.
            getConfig().options().header(
                    "HCFEssentials Configuration File - Made by DevAuthor of ExampleStudio\n" +
                            "If you like our work please make sure to check us out at 'http://plugins.example' and 'http://thread.example/DevAuthorThread'\n" +
                            "\n\n" +
                            "|Deathban Legend|\n" +
                            "Check the example ranks setup below. All times are in minutes. \n" +
                            "VIP - when dead will be banned for 2.5 hours\n" +
                            "MVP - when dead will be banned for 2 hours\n" +
                            "PRO - when dead will be banned for 1 hour\n" +
                            "\n" +
                            "|BlockedEnchants Legend|\n" +
                            "As shown, you put the enchant name then the level you want it to be limited to next to the colon\n" +
                            "\n" +
                            "|BlockedPotions Legend|\n" +
                            "As shown, you put the id of the potion followed by a colon and then the data\n" +
                            "Strength 2 potion id and data - 373:8233\n" +
                            "\n\n" +
                            "|BlockedCrafting Legend|\n" +
                            "As put in the config, you put the item ID then the DATA you want it to have next to the colon. In the example I limited a golden apple with ID of 322 and data of 1\n" +
                            "\n" +
                            "|DeathMessages Placeholders|\n" +
                            "{pKills} - The player's total kills (Used when the death message involves only one player [fall, explosion, lava, drowning, etc.])\n" +
                            "{player} - The player's name (Used when the death message involves only one player [fall, explosion, lava, drowning, etc.])\n" +
                            "{killer} - The player that killed another player\n" +
                            "{vKills} - The killer's total kills\n" +
                            "{victim} - The player that was killed by another player\n" +
                            "{vKills} - The victim's total kills\n" +
                            "{itemName} - The name of the item that the player used to kill the other player\n" +
                            "\n" +
                            "|Freeze Placeholders|\n" +
                            "{player} - This will either be the player that was frozen or the player you were frozen by. (Check example messages)\n" +
                            "\n" +
                            "|PvPCommands Placeholders|\n" +
                            "{lives} - The amount of lives the certain player has\n" +
                            "\n" +
                            "|PvPTimer Legend|\n" +
                            "For the time, make sure to insert the amount in seconds\n" +
                            "\n\n"

            );

            // Message strings use & colour codes, the same notation as the console banners printed
            // further down.
            getConfig().set("Messages.noPerm", "&4You cannot use this command!");
            getConfig().set("Messages.notOnline", "&4that player is not online!");
            getConfig().set("Messages.invalidNumber", "&4that is not a number!");
            getConfig().set("Messages.playerHasPvpTimer", "&cThat player still has pvp timer on!");

            getConfig().set("Deathban.deathbanMessage", "&cYou have been deathbanned for {hours} hour(s) and {minutes} minute(s)!");
            // Rank deathban lengths are in minutes, per the header legend. For example, 150
            // minutes is 2 hours 30 minutes (150 / 60 = 2, remainder 30), which matches the 2.5
            // hours listed for VIP.
            getConfig().set("Deathban.vipTime", 150);
            getConfig().set("Deathban.mvpTime", 120);
            getConfig().set("Deathban.proTime", 60);
            getConfig().set("Deathban.loginWhenDeathbanned", "&cYou are deathbanned, you cannot join yet!");

            // Each entry is ENCHANT_NAME:level, so "DAMAGE_ALL:1" limits that enchant to level 1,
            // as the header legend explains.
            List<String> blockedEnchants = Arrays.asList("DAMAGE_ALL:1", "PROTECTION_ENVIRONMENTAL:1", "FIRE_ASPECT:1", "KNOCKBACK:1");
            getConfig().set("BlockedEnchants", blockedEnchants);

            // Entries are itemId:data; the header describes 322:1 as a golden apple with data 1.
            List<String> blockedItems = Arrays.asList("322:1");
            getConfig().set("BlockedCrafting.items", blockedItems);

            // BlockedCommands.message is set here and BlockedCommands.commands a few lines later.
            // Both end up in the same section, because set() takes full dotted paths regardless of
            // call order.
            getConfig().set("BlockedCommands.message", "&cYou cannot use that command!");
            // Potion entries use id:data; the header gives 373:8233 as the Strength 2 potion.
            List<String> blockedPots = Arrays.asList("373:8233", "373:8201", "373:8265", "373:16393", "373:16425", "373:16457");
            getConfig().set("BlockedPotions.items", blockedPots);
            getConfig().set("BlockedPotions.message", "&cThat potion is blocked, it has been removed!");

            // Plain names and namespaced forms such as "bukkit:me" are separate strings, so each
            // spelling is listed on its own.
            List<String> blockedCommands = Arrays.asList("pl", "plugins", "bukkit:me", "bukkit:?", "?");
            getConfig().set("BlockedCommands.commands", blockedCommands);

            // The cooldown message counts down in {seconds}, which fits the value 15 being
            // seconds.
            getConfig().set("EnderpearlCooldown.time", 15);
            getConfig().set("EnderpearlCooldown.stillInCooldown", "&bHCF &7» &cYou are still on a cooldown for {seconds} more seconds!");

            // The fight message uses {kKills} for the killer's kill count, while the single-player
            // messages below use {pKills} and {player}.
            getConfig().set("DeathMessages.FightDeathMessage", "&4[{vKills}]&e{victim} &cwas slain by &4[{kKills}]&e{killer} &cusing &o{itemName}");
            getConfig().set("DeathMessages.FallDeathMessage", "&4[{pKills}]&e{player} &clost in a 1v1 with the ground");
            getConfig().set("DeathMessages.LavaDeathMessage", "&4[{pKills}]&e{player} &cthought he could swim in lava");
            getConfig().set("DeathMessages.SuffocationDeathMessage", "&4[{pKills}]&e{player} &chas suffocated");
            getConfig().set("DeathMessages.ExplosionDeathMessage", "&4[{pKills}]&e{player} &chas been blown up");
            getConfig().set("DeathMessages.DrowningDeathMessage", "&4[{pKills}]&e{player} &chas drowned to death");
            getConfig().set("DeathMessages.BurnDeathMessage", "&4[{pKills}]&e{player} &chas burned to a crisp");
            getConfig().set("DeathMessages.StarveDeathMessage", "&4[{pKills}]&e{player} &ccouldn't find a cow");
            getConfig().set("DeathMessages.KilledSelfDeathMessage", "&4[{pKills}]&e{player} &chas killed himself!");
            getConfig().set("DeathMessages.OtherDeathMessage", "&4[{pKills}]&e{player} &cdied");

            // overworldName and endName hold world names as plain strings, "world" and "end" by
            // default.
            getConfig().set("CombatTag.time", 30);
            getConfig().set("CombatTag.teleportToEndOrOverworldWhileTagged", false);
            getConfig().set("CombatTag.overworldName", "world");
            getConfig().set("CombatTag.endName", "end");
            getConfig().set("CombatTag.cantTeleportWhileTagged", "&cYou cannot go through until you're out of combat");

            // The header says PvPTimer values are in seconds, so 1800 gives a 30-minute timer
            // (1800 / 60 = 30).
            getConfig().set("PvPTimer.timerCooldownTime", 1800);
            getConfig().set("PvPTimer.hitPlayerInPvPTimer", "&cThat player is in pvp timer!");
            getConfig().set("PvPTimer.attackedWithPvPTimer", "&cYou are currently in pvp timer!");

            // Freeze.frozen is stored as a list of lines, unlike the other Freeze messages, which
            // are single strings.
            getConfig().set("Freeze.frozen", Arrays.asList("&eYou have been frozen by &2{player}"));
            getConfig().set("Freeze.froze", "&eYou just froze &2{player}");
            getConfig().set("Freeze.unfrozen", "&eYou have been unfrozen by &2{player}");
            getConfig().set("Freeze.unfroze", "&eYou just unfroze &2{player}");
            // The Freeze.commands entries below have no leading slash and use {player}, which the
            // header says is the frozen player or the freezer depending on the message.
            getConfig().set("Freeze.banOnDisconnect", true);
            List<String> freezeCommands = Arrays.asList("ban {player} Disconnecting when frozen", "broadcast &2{player} &ehas been banned for disconnecting when frozen");
            getConfig().set("Freeze.commands", freezeCommands);
            getConfig().set("Freeze.hitFrozenPlayer", "&cYou cannot damage a frozen player!");
            getConfig().set("Freeze.hitSomeoneWhenFrozen", "&cYou cannot damage players when frozen!");
            getConfig().set("Freeze.usage", "&cUsage: /freeze <player>");

            // StatsFormat is a list with one element per output line; its placeholders are
            // {player}, {lives}, {kills}, {deaths}, {deathbanned} and {uuid}.
            List<String> statsFormat = Arrays.asList("&6Stats for &f{player}", "&6Lives: &f{lives}", "&6Kills: &f{kills}", "&6Deaths: &f{deaths}", "&6Deathbanned: &f{deathbanned}", "&6UUID: &f{uuid}");
            getConfig().set("StatsFormat", statsFormat);

            // spawnerColor is a bare colour code with no text after it.
            getConfig().set("Wrench.wrenchName", "&3Wrench");
            getConfig().set("Wrench.spawnerColor", "&c");
            getConfig().set("Wrench.usedWrench", "&eYou have used your wrench");
            getConfig().set("Wrench.canOnlyMineSpawners", "&cYou can only mine spawners with this wrench!");
            getConfig().set("Wrench.gaveWrench", "&eYou have given a wrench");
            getConfig().set("Wrench.givenWrench", "&eYou just got a wrench");
            getConfig().set("Wrench.usage", "&cUsage: /wrench <player> <amount>");

            // PvPCommand.help is a list of lines, while lives and revivedPlayer are single strings
            // carrying the {lives} and {player} placeholders.
            List<String> pvpHelp = Arrays.asList("&b/pvp enable &e- Lose pvp protection", "&b/pvp lives &e- Check how many lives you have");
            getConfig().set("PvPCommand.help", pvpHelp);
            getConfig().set("PvPCommand.lives", "&aYou have &2{lives} &alives!");
            getConfig().set("PvPCommand.noPvPTimer", "&cYou do not have pvptimer enabled!");
            getConfig().set("PvPCommand.removedPvpTimer", "&eYou have removed your pvp timer!");
            getConfig().set("PvPCommand.removedOthersTimer", "&eYou have removed that player's pvp timer!");
            getConfig().set("PvPCommand.reviveUsage", "&cUsage: /pvp revive <player>");
            getConfig().set("PvPCommand.notEnoughLives", "&cYou do not have enough lives!");
            getConfig().set("PvPCommand.notDeathbanned", "&cThat player is not deathbanned!");
            getConfig().set("PvPCommand.revivedPlayer", "&eYou have successfully revived &2{player}");

            getConfig().set("ModCommand.on", "&eYou have toggled mod mode on!");
            getConfig().set("ModCommand.off", "&eYou have toggled mod mode off!");
            getConfig().set("ModCommand.damagedPlayerWhenInModMode", "&cYou are in Mod mode, you cannot damage players!");
            // These booleans choose what mod mode does. The defaults enable vanish, creative and
            // fly, and leave item pickup and damaging other players off.
            getConfig().set("ModCommand.vanish", true);
            getConfig().set("ModCommand.creative", true);
            getConfig().set("ModCommand.fly", true);
            getConfig().set("ModCommand.pickupItems", false);
            getConfig().set("ModCommand.damageOthers", false);

            // Each scoreboard line template below takes {time}, while the title is fixed text.
            getConfig().set("Scoreboard.title", "&6&lYourHCF &cMap 99");
            getConfig().set("Scoreboard.combatTag", "&eCombat Tag: &a{time}");
            getConfig().set("Scoreboard.pvpTimer", "&ePvPTimer: &a{time}");
            getConfig().set("Scoreboard.enderpearl", "&ePearl: &a{time}");

            // combatLogNpcDied takes {player}, like the other single-player messages.
            getConfig().set("Logout.enabled", true);
            getConfig().set("Logout.combatLogNpcDied", "&7(Combat-Logger) &c{player} &ehas died!");

            // Writes config.yml with the header and every default set above, creating the data
            // folder first if it does not exist.
            saveConfig();
        }

        // Create a dummy file (used to prevent stacktraces)
        if (!new File(this.getDataFolder(), "players/dummy.yml").exists()) {
            // Same path as the existence check. loadConfiguration on a missing file gives an empty
            // configuration to fill in.
            File file = new File(this.getDataFolder(), "players/dummy.yml");
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            config.set("Dummy", "This is just a dummy file. It is used to avoid stacktraces (huge errors) in your console when this plugin is enabled. As soon as you log onto the server you can get rid of this file. Thanks for purchasing my plugin <3");

            // The static save below writes the file; FileConfiguration.save creates the players
            // folder first, and an IOException is only printed.
            save(config, file);
        }

        // Create a file to contain all the logged player's inventories
        if (!new File(this.getDataFolder(), "inventories.yml").exists()) {
            File file = new File(this.getDataFolder(), "inventories.yml");
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            // The header is written above the YAML data when the file is saved.
            config.options().header("NOTE: This is where all the logged items are stored. This file should be (and will be) a mess, do not touch it!");

            // A fresh random UUID seeds the file, so it starts with a UUIDs list holding that one
            // entry and a Logout section keyed by the same UUID.
            UUID uuid = UUID.randomUUID();
            List<String> uuids = Arrays.asList(uuid.toString());
            config.set("UUIDs", uuids);

            // Both contents values for the seeded UUID are the integer 1 rather than item data.
            config.set("Logout." + uuid.toString() + ".inventoryContents", 1);
            config.set("Logout." + uuid.toString() + ".armorContents", 1);

            save(config, file);
        }

        // The same plugin manager serves the Vault lookup, disabling this plugin, and all listener
        // registration below.
        PluginManager pm = Bukkit.getServer().getPluginManager();

        // Vault is found by its plugin name only; no version or state is checked here.
        if (pm.getPlugin("Vault") == null) {
            pm.disablePlugin(this);

            Bukkit.getConsoleSender().sendMessage(Utils.color("&4******************************************************"));
            Bukkit.getConsoleSender().sendMessage(Utils.color("&4** HCFEssentials has been disabled, vault not found!**"));
            Bukkit.getConsoleSender().sendMessage(Utils.color("&4** HCFEssentials has been disabled, vault not found!**"));
            Bukkit.getConsoleSender().sendMessage(Utils.color("&4** HCFEssentials has been disabled, vault not found!**"));
            Bukkit.getConsoleSender().sendMessage(Utils.color("&4** HCFEssentials has been disabled, vault not found!**"));
            Bukkit.getConsoleSender().sendMessage(Utils.color("&4******************************************************"));

            // Leaving onEnable here means no listeners, executors or permission lookup are set up
            // while the plugin is disabled.
            return;
        }

        // Register listeners
        pm.registerEvents(new BlockBreakListener(), this);
        pm.registerEvents(new EnchantItemListener(), this);
        pm.registerEvents(new PlayerCommandPreProcessListener(), this);
        pm.registerEvents(new PlayerDeathListener(), this);
        pm.registerEvents(new PlayerInteractListener(), this);
        pm.registerEvents(new PlayerJoinListener(), this);
        pm.registerEvents(new PlayerMoveListener(), this);
        pm.registerEvents(new PlayerQuitListener(), this);
        pm.registerEvents(new EntityDamageByEntityListener(), this);
        pm.registerEvents(new PlayerLoginListener(), this);
        pm.registerEvents(new PlayerItemConsumeListener(), this);
        pm.registerEvents(new PotionSplashListener(), this);
        pm.registerEvents(new InventoryClickListener(), this);
        pm.registerEvents(new EntityDeathListener(), this);
        pm.registerEvents(new PlayerPickupItemListener(), this);
        pm.registerEvents(new PlayerPortalListener(), this);
        pm.registerEvents(new PrepareItemCraftListener(), this);

        // Set executors
        getCommand("freeze").setExecutor(new FreezeCommand());
        // getCommand returns null for a command name not declared in plugin.yml, so freeze,
        // wrench, pvp and mod must all be declared there or these lines throw.
        getCommand("wrench").setExecutor(new WrenchCommand());
        getCommand("pvp").setExecutor(new PvPCommand());
        getCommand("mod").setExecutor(new ModCommand());

        // This banner is reached only after Vault was found and every listener and executor was
        // registered.
        Bukkit.getConsoleSender().sendMessage(Utils.color("&3**************************************************"));
        Bukkit.getConsoleSender().sendMessage(Utils.color("&3** &bHCFEssentials by DevAuthor has been enabled! &3**"));
        Bukkit.getConsoleSender().sendMessage(Utils.color("&3** &bHCFEssentials by DevAuthor has been enabled! &3**"));
        Bukkit.getConsoleSender().sendMessage(Utils.color("&3** &bHCFEssentials by DevAuthor has been enabled! &3**"));
        Bukkit.getConsoleSender().sendMessage(Utils.color("&3** &bHCFEssentials by DevAuthor has been enabled! &3**"));
        Bukkit.getConsoleSender().sendMessage(Utils.color("&3**************************************************"));

        // Runs last, and its boolean result is not used here, so a server with Vault but no
        // permission provider simply keeps perms null.
        setupPermissions();
    }

    /**
     * Asks the Bukkit services manager for whatever registered Vault's Permission interface.
     * Returns true only when a provider object was obtained and stored in perms.
     */
    private boolean setupPermissions() {
        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
        // No permission provider is registered with Vault
        if (rsp == null) {
            return false;
        }
        // getProvider gives the registered implementation object, which later permission checks
        // made through perms go to.
        perms = rsp.getProvider();
        return perms != null;
    }

    /**
     * Static accessor for the plugin object; it returns null before onEnable has run.
     */
    public static HCFEssentials getInstance() {
        return instance;
    }

    /**
     * Shared helper for writing YAML files to a given path. An IOException is printed and not
     * rethrown, so the caller carries on either way.
     */
    public static void save(YamlConfiguration config, File file) {
        try {
            config.save(file);
        } catch (IOException e) {
            // The stack trace goes to standard error, which the server console shows.
            e.printStackTrace();
        }
    }
}
