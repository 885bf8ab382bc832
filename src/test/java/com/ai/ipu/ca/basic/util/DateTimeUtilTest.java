/*
 * Pins how DateTimeUtil formats, truncates, compares, range-checks and lists times given as
 * yyyy-MM-dd HH:mm:ss strings. Each test calls the static helpers directly with fixed values. Only
 * the first test touches shared state, the JVM default time zone, and it puts that back.
 */
package com.ai.ipu.ca.basic.util;

import com.ai.ipu.basic.util.IpuException;
import org.junit.Test;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class DateTimeUtilTest {

    @Test
    public void convertTimeToStringFormatsInDefaultZone() {
        // The default zone is JVM-wide, so it is saved and restored in finally; otherwise tests
        // run later would format in UTC.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("1970-01-01 00:00:00", DateTimeUtil.convertTimeToString(0L));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void truncatesToHourAndDay() {
        LocalDateTime time = LocalDateTime.of(2026, 12, 17, 13, 45, 10);
        assertEquals("2026-12-17 13:00:00", DateTimeUtil.getHourFormatString(time));
        assertEquals("2026-12-17 00:00:00", DateTimeUtil.getDayFormatString(time));
        // The parsing helpers drop the finer fields, so 13:45:10 becomes 13:00 by hour and 00:00
        // by day.
        assertEquals(LocalDateTime.of(2026, 12, 17, 13, 0), DateTimeUtil.getHourDateTime("2026-12-17 13:45:10"));
        assertEquals(LocalDateTime.of(2026, 12, 17, 0, 0), DateTimeUtil.getDayDateTime("2026-12-17 13:45:10"));
    }

    @Test
    public void comparesBySecondHourAndDay() {
        assertTrue(DateTimeUtil.compareDateTime("2026-12-17 13:45:10", "2026-12-17 13:45:11") < 0);
        // compareHour ignores minutes and seconds, so these two tie, while 14:00:00 is ahead of
        // 13:59:59 by one hour bucket.
        assertEquals(0, DateTimeUtil.compareHour("2026-12-17 13:45:10", "2026-12-17 13:05:59"));
        assertTrue(DateTimeUtil.compareHour("2026-12-17 14:00:00", "2026-12-17 13:59:59") > 0);
        assertEquals(0, DateTimeUtil.compareDay("2026-12-17 23:59:59", "2026-12-17 00:00:00"));
        assertTrue(DateTimeUtil.compareDay("2026-12-17 23:59:59", "2026-12-18 00:00:00") < 0);
    }

    @Test
    public void dateTimeCheckRejectsReversedOrInvalidRanges() throws IpuException {
        // An equal start and end is accepted. A reversed range, an empty or null bound, or a
        // one-digit hour such as 9:05:00 must each throw IpuException.
        DateTimeUtil.dateTimeCheck("2026-12-17 13:45:10", "2026-12-17 13:45:10");
        String[][] bad = {{"2026-12-17 13:45:11", "2026-12-17 13:45:10"}, {"", "2026-12-17 13:45:10"},
                {"2026-12-17 13:45:10", null}, {"2026-12-17 9:05:00", "2026-12-17 13:45:10"}};
        for (String[] range : bad) {
            try {
                DateTimeUtil.dateTimeCheck(range[0], range[1]);
                fail("accepted " + Arrays.toString(range));
            } catch (IpuException expected) {
                // rejected as it should be
            }
        }
    }

    @Test
    public void getDayHoursListsHoursWithinADayAndDaysAcrossDays() {
        // Within one day the helper lists each hour start from the truncated start to the end's
        // hour. Across days it lists midnights instead, so 23:00 Dec 31 to 01:00 Jan 2 gives three
        // days.
        assertEquals(Arrays.asList("2026-12-17 10:00:00", "2026-12-17 11:00:00", "2026-12-17 12:00:00"),
                DateTimeUtil.getDayHours("2026-12-17 10:30:00", "2026-12-17 12:10:00"));
        assertEquals(Arrays.asList("2026-12-31 00:00:00", "2027-01-01 00:00:00", "2027-01-02 00:00:00"),
                DateTimeUtil.getDayHours("2026-12-31 23:00:00", "2027-01-02 01:00:00"));
        // A reversed range, within a day or across days, gives an empty list rather than an
        // exception.
        assertEquals(Collections.emptyList(), DateTimeUtil.getDayHours("2026-12-17 12:00:00", "2026-12-17 10:00:00"));
        assertEquals(Collections.emptyList(), DateTimeUtil.getDayHours("2026-12-18 00:00:00", "2026-12-17 10:00:00"));
    }

}
