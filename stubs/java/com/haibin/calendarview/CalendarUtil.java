// Stand-in for haibin CalendarView 3.7.x (com.haibin:calendarview, not served by Maven Central):
// date arithmetic of the calendar. Weeks start on Sunday.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** The number with a leading zero below 10: 3 gives "03". */
    public static String zeroPad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The seven days, Sunday to Saturday, of the week that holds the calendar. */
    public static List<Calendar> getWeekCalendars(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(of(c));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return week;
    }

    static Calendar of(java.util.Calendar c) {
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /** Days of the month grid, Sunday first, with the days of the months before and after. */
    static List<Calendar> getMonthCalendars(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            days.add(of(c));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
