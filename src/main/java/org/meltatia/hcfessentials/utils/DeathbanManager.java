package org.meltatia.hcfessentials.utils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;

public class DeathbanManager {
    static HCFEssentialsApi api;
    static Set<UUID> counting = new HashSet<UUID>();

    /**
     * Starts a timer that fires every 20 ticks, about once a second, and takes a second off the
     * deathban each time. It stops once the deathban runs out, which lifts it, or once it has been
     * lifted by a revive. A player whose countdown still runs gets no second one.
     */
    public static void runDeathban(final Player p) {
        if (!counting.add(p.getUniqueId())) return;
        api = new HCFEssentialsApi();
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!api.isDeathbanned(p)) {
                    counting.remove(p.getUniqueId());
                    cancel();
                    return;
                }
                int time = api.getDeathbanTime(p) - 1;
                if (time <= 0) {
                    api.removeDeathban(p);
                    counting.remove(p.getUniqueId());
                    cancel();
                    return;
                }
                Utils.deathban.put(p.getUniqueId(), time);
            }
        }.runTaskTimer(HCFEssentials.getInstance(), 0, 20);
    }

}
