/*
 * Checks OraDateTimeUtil, which parses Oracle-style date and time strings into a value object. The
 * object gives back date, time and combined strings, and builds to_date and to_char SQL fragments.
 * Other tests compare two values by full timestamp, by date alone or by time of day alone,
 * including inclusive time ranges.
 */
package com.sydedex.util.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OraDateTimeUtilTest {

    @Test
    public void oracleStrings() throws Exception {
        OraDateTimeUtil dt = OraDateTimeUtil.getDateTimeUtilByOraStr("2004-5-20 12:20:15");
        // The month is written back as 5, without padding, just as it was parsed.
        assertEquals("2004-5-20", dt.getOraDateStr());
        assertEquals("12:20:15", dt.getOraTimeStr());
        assertEquals("2004-5-20 12:20:15", dt.getOraDateTimeStr());
        assertEquals("2004-5-20 12:20:15", dt.toOraDateTime());
        // The fragment is padded with a space on each side so it can be placed straight into SQL
        // text.
        assertEquals(" to_date('2004-5-20 12:20:15','yyyy-mm-dd hh24:mi:ss') ", dt.getOraToDateStr());
        assertEquals(" to_char(dt,'yyyy-mm-dd hh24:mi:ss') as d ", OraDateTimeUtil.getOraToCharStr("dt", "d"));

        OraDateTimeUtil now = OraDateTimeUtil.getSysCurDateTime();
        assertEquals("2004-5-20", OraDateTimeUtil.getDateTimeUtilByDateStr("2004-5-20").getOraDateStr());
        OraDateTimeUtil time = OraDateTimeUtil.getDateTimeUtilByTimeStr("12:20:15");
        assertEquals("12:20:15", time.getOraTimeStr());
        // A time-only string takes the current date, so its date must match the one from
        // getSysCurDateTime.
        assertEquals(now.getOraDateStr(), time.getOraDateStr());
    }

    @Test
    public void comparisons() throws Exception {
        OraDateTimeUtil a = OraDateTimeUtil.getDateTimeUtilByOraStr("2004-5-20 12:20:15");
        OraDateTimeUtil earlierDayLaterTime = OraDateTimeUtil.getDateTimeUtilByOraStr("2004-5-19 13:00:00");
        OraDateTimeUtil sameDayLaterTime = OraDateTimeUtil.getDateTimeUtilByOraStr("2004-5-20 12:20:16");
        OraDateTimeUtil laterMonth = OraDateTimeUtil.getDateTimeUtilByOraStr("2004-6-1 00:00:00");
        assertTrue(a.after(earlierDayLaterTime));
        assertTrue(a.after_DateOnly(earlierDayLaterTime));
        // Time alone is compared here, and 12:20:15 is not after 13:00:00 even though the date is
        // later.
        assertFalse(a.after_TimeOnly(earlierDayLaterTime));
        assertFalse(a.after(sameDayLaterTime));
        assertTrue(sameDayLaterTime.after(a));
        assertFalse(a.after_DateOnly(sameDayLaterTime));
        // Day 20 against day 1 would give the wrong answer, so the month must be compared before
        // the day.
        assertFalse(a.after(laterMonth));
        // after is strict, so a value is never after itself.
        assertFalse(a.after(a));

        // The date is ignored, so the range is 12:20:15 to 13:00:00, and both ends count as
        // inside.
        assertTrue(a.between_TimeOnly(a, earlierDayLaterTime));
        assertTrue(sameDayLaterTime.between_TimeOnly(a, earlierDayLaterTime));
        assertTrue(earlierDayLaterTime.between_TimeOnly(a, earlierDayLaterTime));
        assertFalse(laterMonth.between_TimeOnly(a, earlierDayLaterTime));
    }
}
