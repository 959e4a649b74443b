// Stand-in for Bukkit's ScoreboardManager (not a Minecraft server).
package org.bukkit.scoreboard;

public class ScoreboardManager {
    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}
