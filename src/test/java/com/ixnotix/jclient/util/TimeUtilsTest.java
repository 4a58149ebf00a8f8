/*
 * Robolectric tests of TimeUtils on strings in the "yyyy-MM-dd HH:mm:ss" form that at() builds.
 * They cover feed times for today, yesterday and older days, and null input. Activity dates are
 * checked as one day or a range, and as ended or in progress.
 */
package com.ixnotix.jclient.util;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    private static String at(DateTime time) {
        return time.toString("yyyy-MM-dd HH:mm:ss");
    }

    @Test
    public void feedTimeIsZeroPadded() {
        // 9:05 checks padding: both the hour and the minute must show two digits, as in "09:05".
        DateTime today = new DateTime().withTime(9, 5, 0, 0);
        assertEquals("今天 09:05", TimeUtils.getFeedFriendlyTime(at(today)));
        assertEquals("昨天 09:05", TimeUtils.getFeedFriendlyTime(at(today.minusDays(1))));
        DateTime older = today.minusDays(5);
        // Five days back is neither today nor yesterday, so the text falls back to month-day plus
        // the time.
        assertEquals(older.toString("MM-dd") + " 09:05", TimeUtils.getFeedFriendlyTime(at(older)));
        assertEquals("", TimeUtils.getFeedFriendlyTime(null));
    }

    @Test
    public void activityDates() {
        assertEquals("05月03日", TimeUtils.getFriendActivityDetailDate("2016-05-03 08:00:00", "2016-05-03 20:00:00"));
        // Different start and end days give a range joined by '~'; the same day gives a single
        // date.
        assertEquals("05月03日~05月04日", TimeUtils.getFriendActivityDetailDate("2016-05-03 08:00:00", "2016-05-04 20:00:00"));
        assertEquals("已结束", TimeUtils.getFriendActivityCardDate("2016-05-03 08:00:00", "2016-05-04 20:00:00"));
        DateTime now = new DateTime();
        // A window from an hour ago to an hour ahead contains now, so the card shows the
        // in-progress label.
        assertEquals("正在进行", TimeUtils.getFriendActivityCardDate(at(now.minusHours(1)), at(now.plusHours(1))));
        // An empty string parses to 0.
        assertEquals(0, TimeUtils.parseAllDateTime(""));
    }
}
