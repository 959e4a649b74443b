/*
 * Checks /mod. A player with hcfe.mod gains flight and creative mode and is hidden from players
 * lacking hcfe.mod and hcfe.admin. They cannot hit or pick up items, and toggling again undoes
 * each of these.
 */
package org.meltatia.hcfessentials;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;

class ModTest extends ConsoleTest {

    @Test
    void modModeHidesFromPlayersWithoutBothPermissionsAndIsUndone() throws Exception {
        run();
        config("PvPTimer.timerCooldownTime", 0);
        // Mira's permissions are set before she joins, so they already count when hiding is
        // applied to her.
        run("join Mona", "join Moe", "join Mai", "perm Mai hcfe.mod", "perm Mai hcfe.admin", "perm Mira hcfe.mod", "perm Mira hcfe.admin");
        has(run("Mona /mod"), "[Mona] You cannot use this command!");
        String on = run("perm Mona hcfe.mod", "Mona /mod");
        has(on, "* Mona may fly", "* Mona is flying", "* Mona is hidden from Moe", "* Mona's game mode is CREATIVE", "[Mona] You have toggled mod mode on!");
        lacks(on, "hidden from Mai");
        assertTrue(new HCFEssentialsApi().isInModMode(server.getPlayer("Mona")));
        // Players who join later are hidden from as well.
        has(run("join Mick"), "* Mona is hidden from Mick");
        lacks(run("join Mira"), "hidden from Mira");
        has(run("hit Mona Mick"), "[Mona] You are in Mod mode, you cannot damage players!", "* cancelled: Mona hits Mick");
        has(run("pickup Mona STONE"), "* cancelled: Mona picks up STONE");
        String off = run("Mona /mod");
        has(off, "* Mona may not fly", "* Mona is shown to Moe", "* Mona is shown to Mick", "* Mona's game mode is SURVIVAL", "[Mona] You have toggled mod mode off!");
        has(run("hit Mona Mick"), "* Mona hits Mick");
        assertFalse(new HCFEssentialsApi().isInModMode(server.getPlayer("Mona")));
        // From the console, /mod answers that it is for players only.
        has(run("/mod"), "[console] Players only!");
    }
}
