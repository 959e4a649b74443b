/*
 * Checks the death message for falls, lava, starvation, the void, a kill and a suicide. A kill
 * names the killer's item in hand by its display name when it has one.
 */
package org.meltatia.hcfessentials;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class DeathMessageTest extends ConsoleTest {

    @Test
    void eachCauseHasItsMessageAndAKillNamesTheKillerAndItem() throws Exception {
        run("join Kai", "join Kim", "give Kai DIAMOND_SWORD");
        // A fall and a void death each bring a lightning strike at the player's spot.
        has(run("die Kim fall"), "* lightning strikes at world 0, 64, 0", "* death message: [0]Kim lost in a 1v1 with the ground");
        has(run("die Kim lava"), "* death message: [0]Kim thought he could swim in lava");
        has(run("die Kim starvation"), "* death message: [0]Kim couldn't find a cow");
        has(run("kill Kai Kim"), "* death message: [0]Kim was slain by [1]Kai using Diamond Sword");
        ItemStack sword = server.getPlayer("Kai").getItemInHand();
        ItemMeta meta = sword.getItemMeta();
        meta.setDisplayName("Excalibur");
        sword.setItemMeta(meta);
        // The number before the killer's name follows Kai's kills, going from [1] to [2].
        has(run("kill Kai Kim"), "* death message: [0]Kim was slain by [2]Kai using Excalibur");
        has(run("kill Kai Kai"), "* death message: [2]Kai has killed himself!");
        has(run("die Kim void"), "* lightning strikes at world 0, 64, 0", "* death message: [0]Kim died");
    }
}
