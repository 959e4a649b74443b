/*
 * Runs console lines to check that blocked commands, potions, enchantment levels and crafting
 * results are refused under the default config. A malformed config entry instead brings an error
 * message.
 */
package org.meltatia.hcfessentials;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class BlockedTest extends ConsoleTest {

    @Test
    void blockedCommandsAreRefusedUnlessBypassedAndHcfeAnswersTheVersion() throws Exception {
        run("join Bea");
        // A blocked command is cancelled with a message, and so is its plugin-prefixed form
        // /bukkit:?. /pl with an argument goes through.
        has(run("Bea /pl"), "[Bea] You cannot use that command!", "* cancelled: Bea types /pl");
        has(run("Bea /bukkit:?"), "* cancelled: Bea types /bukkit:?");
        has(run("Bea /pl x"), "* Bea types /pl x");
        // The permission hcfe.blockedcommands.<command> bypasses the block.
        has(run("perm Bea hcfe.blockedcommands.pl", "Bea /pl"), "* Bea types /pl");
        has(run("Bea /hcfe"), "[Bea] (HCFEssentials) - version 1.0 made by ExampleDev", "* cancelled: Bea types /hcfe");
    }

    @Test
    void blockedPotionsAreRemovedWhenDrunkOrBrewedAndTheirSplashIsCancelled() throws Exception {
        run("join Pim", "give Pim POTION:8233");
        has(run("drink Pim"), "[Pim] That potion is blocked, it has been removed!", "* cancelled: Pim drinks POTION:8233");
        // A blocked potion taken from a brewing stand is removed, so the player takes nothing out.
        has(run("give Pim POTION:8201", "brew Pim"), "[Pim] That potion is blocked", "* Pim takes nothing out");
        has(run("give Pim POTION:8193", "drink Pim"), "* Pim drinks POTION:8193");
        has(run("give Pim POTION:16393", "splash Pim"), "* cancelled: the potion POTION:16393 x1 of Pim splashes");
        has(run("give Pim POTION:16385", "splash Pim"), "* the potion POTION:16385 x1 of Pim splashes");
        // "373" has no data part, so the BlockedPotions check fails. The op player gets the error,
        // and the potion is drunk unblocked.
        config("BlockedPotions.items", Arrays.asList("373"));
        String malformed = run("op Pim", "give Pim POTION:8233", "drink Pim");
        has(malformed, "[Pim] The BlockedPotions section of your config file has an error!", "* Pim drinks POTION:8233");
    }

    @Test
    void anEnchantingTableGivesNoBlockedEnchantmentAboveItsLevel() throws Exception {
        String out = run("join Eli", "give Eli DIAMOND_SWORD", "enchant Eli DAMAGE_ALL:4 DURABILITY:3 KNOCKBACK:1");
        // The default BlockedEnchants list caps only DAMAGE_ALL, here from 4 down to 1. DURABILITY
        // and KNOCKBACK keep their levels.
        has(out, "* Eli holds DIAMOND_SWORD:0 x1 {DAMAGE_ALL=1, DURABILITY=3, KNOCKBACK=1}");
    }

    @Test
    void aBlockedCraftingResultGivesNothing() throws Exception {
        run("join Cora", "op Cora");
        has(run("craft Cora GOLDEN_APPLE:1"), "* the crafting result is nothing");
        has(run("craft Cora GOLDEN_APPLE:0"), "* the crafting result is GOLDEN_APPLE:0 x1");
        // A dash instead of a colon makes the entry unreadable, so Cora, an op, gets the
        // config-error message.
        config("BlockedCrafting.items", Arrays.asList("322-1"));
        has(run("craft Cora GOLDEN_APPLE:1"), "[Cora] The BlockedCrafting section of your config file has an error!");
    }
}
