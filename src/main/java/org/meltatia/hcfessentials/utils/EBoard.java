/*
 * Gives each player a private sidebar scoreboard that shows the ender pearl, PvP timer and combat
 * tag countdowns. Boards live in a static map keyed by player UUID: setup creates a board and
 * assigns it to the player, get looks it up, and remove drops it and flags it as removed.
 * setScoreboardInterval starts a repeating task that rebuilds the lines through updateObjective
 * until that flag is set. On a server with no scoreboard manager the board holds null and the
 * public setters return early.
 */
package org.meltatia.hcfessentials.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.meltatia.hcfessentials.HCFEssentials;

public class EBoard {
    /**
     * Shared by every board. Calling setup again for the same UUID replaces the stored board.
     */
    private static final Map<UUID, EBoard> scoreboards = new HashMap<UUID, EBoard>();
    private Scoreboard scoreboard;
    private Player player;
    private final BufferedObjective bufferedObjective;
    /**
     * Read by the repeating update task, which cancels itself on its next run once this is true.
     */
    private boolean removed = false;
    public CooldownUtils utils;

    public static boolean isSupportedByServer() {
        return Bukkit.getScoreboardManager() != null;
    }

    public static void setup(Player player) {
        EBoard board = new EBoard(player);
        scoreboards.put(player.getUniqueId(), board);
    }

    /**
     * The scoreboard is not taken off the player here. Only the registry entry goes, and the
     * update task stops on its next run.
     */
    public static void remove(Player player) {
        EBoard board = scoreboards.remove(player.getUniqueId());
        if (board != null) {
            board.removed = true;
        }
    }

    public static EBoard get(Player player) {
        return scoreboards.get(player.getUniqueId());
    }

    private EBoard(Player player) {
        this.player = player;
        if (isSupportedByServer()) {
            this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
            this.bufferedObjective = new BufferedObjective(this.scoreboard);
            player.setScoreboard(this.scoreboard);
        } else {
            this.scoreboard = null;
            this.bufferedObjective = null;
        }
    }

    protected Player getPlayer() {
        return this.player;
    }

    protected Scoreboard getScoreboard() {
        return this.scoreboard;
    }

    public void setVisibility(boolean visible) {
        if (!isSupportedByServer()) {
            return;
        }

        // A null slot takes the objective off screen, and SIDEBAR shows it.
        this.bufferedObjective.setDisplaySlot(visible ? DisplaySlot.SIDEBAR : null);
    }

    public void setScoreboardInterval(int updateInterval) {
        if (!isSupportedByServer()) {
            return;
        }

        new BukkitRunnable() {
            @Override
            public void run() {
                if (removed) {
                    cancel();
                    return;
                }
                updateObjective();
            }
        }.runTaskTimer(HCFEssentials.getInstance(), updateInterval, updateInterval);
    }

    /**
     * Reads the title and the three line templates from config on every call, so config edits show
     * at the next refresh. Each template's {time} is filled with the formatted remaining time, or
     * with 'None' when no countdown is running.
     */
    public void updateObjective() {
        utils = new CooldownUtils();
        bufferedObjective.setTitle(Utils.color(HCFEssentials.getInstance().getConfig().getString("Scoreboard.title")));

        String enderpearl;
        if (utils.hasEnderpearlDelay(this.player)) {
            String time = utils.getEnderpearlTime(this.player);
            enderpearl = Utils.color(HCFEssentials.getInstance().getConfig().getString("Scoreboard.enderpearl").replace("{time}", time));
        } else {
            enderpearl = Utils.color(HCFEssentials.getInstance().getConfig().getString("Scoreboard.enderpearl").replace("{time}", "None"));
        }

        String pvpTimer;
        if (utils.hasPvPTimer(this.player)) {
            String time = utils.getPvPTimerTime(this.player);
            pvpTimer = Utils.color(HCFEssentials.getInstance().getConfig().getString("Scoreboard.pvpTimer").replace("{time}", time));

        } else {
            pvpTimer = Utils.color(HCFEssentials.getInstance().getConfig().getString("Scoreboard.pvpTimer").replace("{time}", "None"));
        }

        String combatTag;
        if (utils.hasCombatTag(this.player)) {
            String time = utils.getCombatTagTime(this.player);
            combatTag = Utils.color(HCFEssentials.getInstance().getConfig().getString("Scoreboard.combatTag").replace("{time}", time));

        } else {
            combatTag = Utils.color(HCFEssentials.getInstance().getConfig().getString("Scoreboard.combatTag").replace("{time}", "None"));
        }

        // Lines are passed in this fixed order: ender pearl, PvP timer, combat tag.
        List<String> lines = Arrays.asList(enderpearl, pvpTimer, combatTag);
        bufferedObjective.setAllLines(lines);
        bufferedObjective.flip();
    }
}
