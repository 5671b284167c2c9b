/*
 * Moves the muhurat, festival and rashiphal tabs to one fixed month through their arrows and
 * checks the rows and texts each shows for that month.
 */
package com.velbenia.hindipanchangcalendar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.velbenia.hindipanchangcalendar.fragments.Festivals;
import com.velbenia.hindipanchangcalendar.fragments.MahuratF;
import com.velbenia.hindipanchangcalendar.fragments.Rashiphal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonthTabsTest {

    @Test
    public void muhuratTabListsTheMonthForTheChosenType() {
        View tab = App.tab(App.launch(), 1, MahuratF.class);
        // toMonth counts arrow clicks from the current month, so the same target month is reached
        // whenever the test runs.
        App.toMonth(tab, 2027, 3);
        assertEquals("मार्च - 2027", App.text(tab, R.id.tv_month));
        assertEquals(3, App.rows(tab, R.id.list_muhurat));
        assertEquals("5 मार्च 2027, शुक्रवार", App.text(App.row(tab, R.id.list_muhurat, 0), R.id.date_day_tv_muhurat));
        ListView list = tab.findViewById(R.id.list_muhurat);
        // Row 1 is built with no view to reuse, and it fills the second detail line.
        View recycled = list.getAdapter().getView(1, null, list);
        assertEquals("समय: 06:36 से 11:36 बजे तक", App.text(recycled, R.id.below_date_day_tv_muhurat_another));
        // When row 1's view is reused for row 0, that line must come back empty, so the adapter
        // has to reset it rather than keep the earlier row's text.
        assertEquals("", App.text(list.getAdapter().getView(0, recycled, list), R.id.below_date_day_tv_muhurat_another));

        // Choosing another muhurat type reloads the list for the same month: 3 rows before, 4
        // after.
        tab.findViewById(R.id.tv_vahan_mahurat).performClick();
        assertEquals(4, App.rows(tab, R.id.list_muhurat));
        assertEquals("2 मार्च 2027, मंगलवार", App.text(App.row(tab, R.id.list_muhurat, 0), R.id.date_day_tv_muhurat));
    }

    @Test
    public void festivalsTabListsTheMonth() {
        View tab = App.tab(App.launch(), 2, Festivals.class);
        App.toMonth(tab, 2027, 3);
        assertEquals("मार्च - 2027", App.text(tab, R.id.tv_month));
        assertEquals(7, App.rows(tab, R.id.listview_festivals));
        // Row index 5 is the sixth festival of the month.
        View holi = App.row(tab, R.id.listview_festivals, 5);
        assertEquals("22 मार्च, सोमवार", App.text(holi, R.id.date_day_tv));
        assertEquals("होली", App.text(holi, R.id.below_date_day_tv));
    }

    @Test
    public void rashiphalTabShowsTheChosenRashiAndComingSoonWithoutData() {
        View tab = App.tab(App.launch(), 3, Rashiphal.class);
        App.toMonth(tab, 2027, 3);
        assertEquals("मेष राशि", App.text(tab, R.id.rashi_name_tv));
        assertEquals("आमदनी - 3", App.text(tab, R.id.aamdani_tv));

        // Switching rashi keeps the month and changes only the forecast shown; this month has
        // data, so the placeholder stays hidden.
        tab.findViewById(R.id.kark_rashi).performClick();
        assertEquals("कर्क राशि", App.text(tab, R.id.rashi_name_tv));
        assertEquals(View.GONE, tab.findViewById(R.id.comming_soon_lay).getVisibility());

        // Ten months past the target month there is no rashi data, so the placeholder shows and
        // the name text is emptied.
        App.step(tab, 10);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.comming_soon_lay).getVisibility());
        assertEquals("", App.text(tab, R.id.rashi_name_tv));
    }
}
