/*
 * Checks that the sidebar appears after ticks, showing pearl, PvP-timer and combat-tag times. It
 * also checks how Utils.convertTime formats seconds.
 */
package org.meltatia.hcfessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.meltatia.hcfessentials.utils.Utils;

class SidebarTest extends ConsoleTest {

    @Test
    void theSidebarShowsEachTimeOrNoneAndIsRefreshed() throws Exception {
        run("join Sam");
        has(run("board Sam"), "* Sam has no sidebar");
        // There is no sidebar right after joining. Ten ticks later it shows, with the PvP timer at
        // 30:00 or just under.
        tick(10);
        String board = run("board Sam");
        assertTrue(board.matches("(?s)\\* Sam's sidebar: YourHCF Map 99\n\\*   Pearl: None\n\\*   PvPTimer: (29:59|30:00)\n\\*   Combat Tag: None\n"), board);
        run("give Sam ENDER_PEARL", "use Sam", "Sam /pvp enable");
        tick(10);
        board = run("board Sam");
        // After a pearl throw and /pvp enable, the pearl shows 14 or 15 seconds and the PvP timer
        // 00 or 01.
        assertTrue(board.matches("(?s).*\\*   Pearl: 1[45]\n\\*   PvPTimer: 0[01]\n.*"), board);
    }

    @Test
    void timesAreShownInDaysHoursMinutesAndPaddedSeconds() {
        // 90061 seconds is 1 day (86400), 1 hour (3600), 1 minute and 1 second. Seconds always
        // take two digits, and a negative gives null.
        assertEquals("1 day 1 hour 1:01", Utils.convertTime(90061));
        assertEquals("2 hours 2:05", Utils.convertTime(7325));
        assertEquals("1:00", Utils.convertTime(60));
        assertEquals("12", Utils.convertTime(12));
        assertEquals("05", Utils.convertTime(5));
        assertEquals("00", Utils.convertTime(0));
        assertNull(Utils.convertTime(-1));
    }
}
