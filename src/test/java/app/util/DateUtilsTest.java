/*
 * Tests DateUtils' formatting, parsing, day and month arithmetic and relative day labels, using
 * dates built in the default time zone by a Calendar helper. The plain Application in the config
 * means the test does not start the app's own application class.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Dates as the trip, order and reimbursement screens show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilsTest {

    /**
     * Builds a date from a 1-based month; clear() zeroes the seconds and milliseconds so the
     * result equals a parsed date, e.g. date(2024, 3, 5, 9, 7) is 5 March 2024 09:07:00.000.
     */
    private static Date date(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min);
        return c.getTime();
    }

    @Test
    public void screenFormats() {
        Date d = date(2024, 3, 5, 9, 7);
        assertEquals("2024-03-05", DateUtils.formatDate(DateUtils.dateFormat, d));
        assertEquals("2024/03/05", DateUtils.formatSlashDate(d.getTime()));
        assertEquals("2024/03/05 09:07", DateUtils.formatMillis(DateUtils.slashMinuteDateTimeFormat, d.getTime()));
        assertEquals("03月05日", DateUtils.formatDate(DateUtils.chineseMonthDayFormat, d));
        // Type 4 yields only the time; type 3 yields month and day with the weekday, and 5 March
        // 2024 was a Tuesday.
        assertEquals("09:07", DateUtils.formatDateByType(d, 4));
        assertEquals("03月05日 周二", DateUtils.formatDateByType(d, 3));
        assertEquals("", DateUtils.formatDate(DateUtils.dateFormat, (Date) null));
    }

    @Test
    public void parsingKeepsTheValueOrFallsBack() {
        assertEquals(date(2024, 2, 29, 0, 0), DateUtils.parseDate("2024-02-29"));
        assertEquals(date(2024, 2, 29, 13, 30), DateUtils.parseOptionalDate("2024/02/29 13:30"));
        // An unparseable string gives null, while parseWithDefault below returns the given
        // fallback for an empty string.
        assertEquals(null, DateUtils.parseDate(DateUtils.dateFormat, "not a date"));
        Date fallback = new Date(0);
        assertEquals(fallback, DateUtils.parseWithDefault(DateUtils.dateFormat, "", fallback));
    }

    @Test
    public void dayArithmeticCrossesMonthAndYearEnds() {
        assertEquals("2024-03-01", DateUtils.nextDay("2024-02-29"));
        assertEquals("2023-12-31", DateUtils.previousDay("2024-01-01"));
        assertEquals(1, DateUtils.getInclusiveDayCount(date(2024, 3, 5, 8, 0), date(2024, 3, 5, 20, 0)));
        // 23:00 on 28 February to 01:00 on 1 March is only 26 hours, yet it covers three calendar
        // days in leap-year 2024 (28, 29, 1).
        assertEquals(3, DateUtils.getInclusiveDayCount(date(2024, 2, 28, 23, 0), date(2024, 3, 1, 1, 0)));
        assertEquals(2, DateUtils.getSpanDays("2024-12-31", "2025-01-02"));
        // Counting whole calendar months inclusively, January 2024 through January 2025 gives 13,
        // though under a year has passed.
        assertEquals(13, DateUtils.getInclusiveMonthCount(date(2024, 1, 31, 0, 0), date(2025, 1, 1, 0, 0)));
        // Adjacency is by calendar day: two minutes apart across midnight is adjacent, while 23
        // hours within one day is not.
        assertTrue(DateUtils.isAdjacentDay(date(2024, 3, 5, 23, 59).getTime(), date(2024, 3, 6, 0, 1).getTime()));
        assertFalse(DateUtils.isAdjacentDay(date(2024, 3, 5, 0, 0).getTime(), date(2024, 3, 5, 23, 0).getTime()));
    }

    @Test
    public void relativeDayLabels() {
        long now = System.currentTimeMillis();
        long day = 24L * 60 * 60 * 1000;
        assertEquals("今天", DateUtils.getRelativeDayLabel(now));
        assertEquals("明天", DateUtils.getRelativeDayLabel(now + day));
        assertEquals("后天", DateUtils.getRelativeDayLabel(now + 2 * day));
        assertEquals("", DateUtils.getRelativeDayLabel(now + 5 * day));
        // From three days out the relative label is empty, and dayLabel then gives the weekday
        // instead.
        assertEquals(DateUtils.getWeek(now + 5 * day), DateUtils.dayLabel(now + 5 * day));
        assertEquals("星期二", DateUtils.getFullWeekdayName(date(2024, 3, 5, 0, 0)));
    }
}
