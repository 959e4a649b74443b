/*
 * Checks combat tagging. A landed hit tags both attacker and target, and a tagged player is kept
 * out of the nether. A tagged player who quits leaves a villager, which drops their items and
 * counts as a kill when killed.
 */
package org.meltatia.hcfessentials;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class CombatTest extends ConsoleTest {

    @Test
    void aLandedHitTagsBothAndKeepsThemOutOfTheNether() throws Exception {
        run();
        // The first run() starts the plugin so its config can be set. A zero PvP timer then lets
        // the new players fight at once.
        config("PvPTimer.timerCooldownTime", 0);
        run("join Tom", "join Tim", "join Ted", "shoot Tom Tim");
        String portals = run("portal Tim nether", "portal Tom nether", "portal Ted nether", "portal Tom end", "portal Tom world");
        // Only the nether is refused to the tagged pair. Ted, who is untagged, passes, and Tom
        // still reaches the end and the overworld.
        has(portals, "[Tim] You cannot go through until you're out of combat", "* cancelled: Tim goes through a portal to world_nether",
                "* cancelled: Tom goes through a portal to world_nether", "* Ted goes through a portal to world_nether",
                "* Tom goes through a portal to world_the_end", "* Tom goes through a portal to world\n");
        // With the timer back at 60 seconds, a new untagged player is also refused the nether.
        config("PvPTimer.timerCooldownTime", 60);
        has(run("join Tia", "portal Tia nether"), "* cancelled: Tia goes through a portal to world_nether");
    }

    @Test
    void aTaggedPlayerWhoQuitsLeavesAVillagerHoldingTheirItems() throws Exception {
        run();
        config("PvPTimer.timerCooldownTime", 0);
        run("join Lou", "join Lea", "give Lou DIAMOND_SWORD", "give Lou ENDER_PEARL 3", "hit Lea Lou");
        String uuid = server.getPlayer("Lou").getUniqueId().toString();
        has(run("quit Lou"), "* a VILLAGER appears at world 0, 64, 0", "* Lou leaves");
        // The quitter's UUID is recorded in inventories.yml, and Lou comes back with an empty
        // inventory.
        assertTrue(YamlConfiguration.loadConfiguration(data("inventories.yml")).getStringList("UUIDs").contains(uuid));
        has(run("join Lou", "inv Lou"), "* Lou holds nothing");
        String npc = run("npc Lea Lou");
        has(npc, "* dropped DIAMOND_SWORD:0 x1 at", "* dropped ENDER_PEARL:0 x3 at", "[broadcast] (Combat-Logger) Lou has died!");
        // Killing the villager drops the items, clears the Logout entry and gives Lea a kill.
        assertNull(YamlConfiguration.loadConfiguration(data("inventories.yml")).get("Logout." + uuid));
        has(run("op Lea", "Lea /pvp stats Lea"), "[Lea] Kills: 1");
        has(run("npc Lea Lou"), "* no villager of Lou is here");
    }
}
