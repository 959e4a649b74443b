package org.meltatia.hcfessentials.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A sidebar objective whose title and lines are buffered and shown at flip(): each flip fills a new
 * objective, shows it in place of the old one and then drops the old one, so no half-built board is
 * ever seen.
 */
public class BufferedObjective {
    private final Scoreboard scoreboard;
    private Objective objective;
    private String title = "";
    private List<String> lines = new ArrayList<>();
    private DisplaySlot displaySlot;
    private int flips = 0;

    public BufferedObjective(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAllLines(List<String> lines) {
        // Copied, so later changes to the caller's list wait for the next flip.
        this.lines = new ArrayList<>(lines);
    }

    /**
     * Null hides the objective.
     */
    public void setDisplaySlot(DisplaySlot displaySlot) {
        // Before the first flip this is only stored; each flip applies it to the new objective.
        this.displaySlot = displaySlot;
        if (objective != null) {
            objective.setDisplaySlot(displaySlot);
        }
    }

    public void flip() {
        // Two names take turns, since the old objective is still registered while the new one is
        // filled.
        Objective next = scoreboard.registerNewObjective("buffer" + (flips++ % 2), "dummy");
        next.setDisplayName(title);
        // The sidebar sorts by score, highest first, so the first line gets the highest score.
        for (int i = 0; i < lines.size(); i++) {
            // Three lines get scores 3, 2, 1. A repeated line is one entry, shown once, with the
            // later, lower score.
            next.getScore(lines.get(i)).setScore(lines.size() - i);
        }
        next.setDisplaySlot(displaySlot);
        if (objective != null) {
            objective.unregister();
        }
        objective = next;
    }
}
