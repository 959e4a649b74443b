// Stand-in for Bukkit's Scoreboard (not a Minecraft server): objectives by name and by display slot.
package org.bukkit.scoreboard;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Objective> objectives = new HashMap<>();
    final Map<DisplaySlot, Objective> slots = new EnumMap<>(DisplaySlot.class);

    /**
     * Criteria is ignored here; Bukkit keeps it for getCriteria.
     */
    public Objective registerNewObjective(String name, String criteria) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        Objective objective = new Objective(this, name);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        return slots.get(slot);
    }

    void unregister(Objective objective) {
        objectives.remove(objective.getName());
        slots.values().remove(objective);
    }
}
