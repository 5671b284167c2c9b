/*
 * Checks the panchang tab for one fixed month. It checks the dots the calendar holds for some days
 * and the details filled in when a day is tapped. The detail lists are checked to hold one row per
 * entry of that day's text.
 */
package com.velbenia.hindipanchangcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.velbenia.hindipanchangcalendar.fragments.PanchangF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PanchangTest {

    /**
     * Each test starts from a fresh launch moved to the target month, so taps in one test cannot
     * affect another.
     */
    private View march2027() {
        View tab = App.tab(App.launch(), 0, PanchangF.class);
        App.toMonth(tab, 2027, 3);
        return tab;
    }

    /**
     * Collects the colours of all events the calendar holds for that day of the target month; an
     * empty list means no dot.
     */
    private static List<Integer> dots(CompactCalendarView calendar, int day) {
        List<Integer> colors = new ArrayList<>();
        // GregorianCalendar months count from 0, so 2 is March.
        for (Event event : calendar.getEvents(new GregorianCalendar(2027, 2, day).getTime())) {
            colors.add(event.getColor());
        }
        return colors;
    }

    @Test
    public void monthArrowsLoadTheFirstDayAndATapLoadsThatDay() {
        View tab = march2027();
        assertEquals("मार्च - 2027", App.text(tab, R.id.tv_month));
        // After arrow steps the tab shows the month's first day, whose weekday is checked here.
        assertEquals("सोमवार", App.text(tab, R.id.day_name_tv));
        // The festival panel stays hidden for a day with no festival.
        assertEquals(View.GONE, tab.findViewById(R.id.festival_lay).getVisibility());

        CompactCalendarView calendar = tab.findViewById(R.id.compactcalendar_view);
        assertTrue(dots(calendar, 6).contains(Color.GREEN));
        assertTrue(dots(calendar, 7).contains(Color.BLACK));
        assertTrue(dots(calendar, 22).contains(Color.LTGRAY));
        // Day 23 holds no event at all, unlike day 22.
        assertTrue(dots(calendar, 23).isEmpty());

        // Tapping day 22 reloads the details for that day: the festival panel appears with its
        // festival in row 0, and that day's sunrise is shown.
        App.tapDay(calendar, 2027, 3, 22);
        assertEquals("सोमवार", App.text(tab, R.id.day_name_tv));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.festival_lay).getVisibility());
        assertEquals("होली", App.text(App.row(tab, R.id.festival_list, 0), R.id.festival_tv));
        assertEquals("सूर्योदय: 06:24", App.text(tab, R.id.sun_rise_time_tv));
    }

    @Test
    public void entriesAreSplitAtTheirSeparators() {
        View tab = march2027();
        View calendar = tab.findViewById(R.id.compactcalendar_view);

        // Each list has one row per entry, so 1, 2, 3 and 2 rows mean one tithi, two nakshtra,
        // three karan and two yogam entries for that day.
        App.tapDay(calendar, 2027, 3, 9);
        assertEquals(1, App.rows(tab, R.id.tithi_list));
        assertEquals(2, App.rows(tab, R.id.nakshtra_list));
        assertEquals(3, App.rows(tab, R.id.karan_list));
        assertEquals(2, App.rows(tab, R.id.yogam_list));
        assertEquals("08:44 से - 10:20 तक", App.text(tab, R.id.amrit_kaal_tv));
        // A day with two periods shows both in one text view, one per line.
        assertEquals("10:34 से - 11:21 तक\n15:16 से - 16:03 तक", App.text(tab, R.id.durmuhurth_tv));

        App.tapDay(calendar, 2027, 3, 10);
        assertEquals(2, App.rows(tab, R.id.tithi_list));
        assertEquals(1, App.rows(tab, R.id.nakshtra_list));
        assertEquals(2, App.rows(tab, R.id.karan_list));
        assertEquals(1, App.rows(tab, R.id.yogam_list));
        // A period may run past midnight, shown as 22:36 to 00:12 with no day on either end.
        assertEquals("09:36 से - 11:12 तक\n22:36 से - 00:12 तक", App.text(tab, R.id.amrit_kaal_tv));

        App.tapDay(calendar, 2027, 3, 11);
        assertEquals(1, App.rows(tab, R.id.yogam_list));
        // Row 0 of the tithi list starts on the tapped day and ends on the next one, so the start
        // and end texts each carry their own day and month.
        View second = App.row(tab, R.id.tithi_list, 0);
        assertEquals("चतुर्थी", App.text(second, R.id.title_tv));
        assertEquals("11 मार्च 05:16 से", App.text(second, R.id.time_start_tv));
        assertEquals("12 मार्च 04:53 तक", App.text(second, R.id.time_end_tv));
    }
}
