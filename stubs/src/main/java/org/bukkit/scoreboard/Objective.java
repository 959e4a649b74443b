// Stand-in for Bukkit's Objective (not a Minecraft server): a title and scored entries in a slot.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
    private final Scoreboard scoreboard;
    private final String name;
    private String displayName;
    private final Map<String, Integer> scores = new LinkedHashMap<>();

    Objective(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        scoreboard.slots.values().remove(this);
        if (slot != null) {
            scoreboard.slots.put(slot, this);
        }
    }

    public Score getScore(String entry) {
        return new Score(scores, entry);
    }

    /**
     * Later calls still work here; Bukkit throws IllegalStateException on an unregistered
     * objective.
     */
    public void unregister() {
        scoreboard.unregister(this);
    }

    /** The entries as a sidebar shows them, highest score first. */
    public List<String> getEntries() {
        List<String> entries = new ArrayList<>(scores.keySet());
        entries.sort((a, b) -> scores.get(b) - scores.get(a));
        return entries;
    }
}
