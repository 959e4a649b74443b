/*
 * Checks that a first join writes a stats file with the rank and zero lives and starts a PvP
 * timer. Each /pvp subcommand's permission, argument and state answers are checked too.
 */
package org.meltatia.hcfessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;

class PvPTest extends ConsoleTest {

    @Test
    void aFirstJoinWritesTheStatsFileAndStartsAPvPTimer() throws Exception {
        run("join Pia VIP", "join Pat");
        // The stats file is players/<uuid>.yml, and Rank holds the group given at join.
        YamlConfiguration stats = YamlConfiguration.loadConfiguration(new File(data("players"), server.getPlayer("Pia").getUniqueId() + ".yml"));
        assertEquals("VIP", stats.getString("Rank"));
        assertEquals(0, stats.getInt("Lives"));
        // Both players still have a PvP timer, so both messages show and the hit is cancelled.
        has(run("hit Pat Pia"), "[Pat] That player is in pvp timer!", "[Pat] You are currently in pvp timer!", "* cancelled: Pat hits Pia");
        has(run("Pat /pvp"), "[Pat] /pvp enable - Lose pvp protection", "[Pat] /pvp lives - Check how many lives you have");
        has(run("Pat /pvp lives"), "[Pat] You have 0 lives!");
        has(run("Pat /pvp enable"), "[Pat] You have removed your pvp timer!");
        has(run("Pat /pvp enable Pia"), "[Pat] You cannot use this command!");
        // Removing another player's timer needs hcfe.enable.others.
        has(run("perm Pat hcfe.enable.others", "Pat /pvp enable Pia"), "[Pat] You have removed that player's pvp timer!");
        has(run("Pat /pvp enable Nobody"), "[Pat] that player is not online!");
    }

    @Test
    void statsAndReviveAnswerEachCase() throws Exception {
        run("join Rex", "join Roy", "join Ria");
        has(run("Rex /pvp stats Roy"), "[Rex] You cannot use this command!");
        // Kills are added through the API, so the stats read 2 without a fight.
        new HCFEssentialsApi().addKills(server.getPlayer("Roy"), 2);
        has(run("perm Rex hcfe.stats", "Rex /pvp stats Roy"), "[Rex] Stats for Roy", "[Rex] Kills: 2", "[Rex] Deaths: 0", "[Rex] Deathbanned: false");
        has(run("Rex /pvp revive Roy"), "[Rex] You cannot use this command!");
        has(run("perm Rex hcfe.revive", "Rex /pvp revive"), "[Rex] Usage: /pvp revive <player>");
        // The lives check comes before the deathban check, so Roy's state is never looked at.
        has(run("Rex /pvp revive Roy"), "[Rex] You do not have enough lives!");
        new HCFEssentialsApi().setLives(server.getPlayer("Rex"), 1);
        has(run("Rex /pvp revive Roy"), "[Rex] That player is not deathbanned!");
        has(run("Rex /pvp lives"), "[Rex] You have 1 lives!");
    }
}
