/*
 * Launches the app as the launcher would and checks the four tab headers it builds.
 */
package com.velbenia.hindipanchangcalendar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.velbenia.hindipanchangcalendar.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsFourTabsWithTheFirstUnderlined() {
        MainActivity activity = App.launch();
        SmartTabLayout tabs = activity.findViewById(R.id.viewpagertab);
        // Expected titles in tab order, index 0 to 3.
        String[] titles = {"पंचांग", "मुहूर्त", "त्यौहार", "राशीफल"};
        for (int i = 0; i < 4; i++) {
            View tab = tabs.getTabAt(i);
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.custom_tab_text)).getText().toString());
            // Only tab 0 shows its underline; the others are INVISIBLE, not GONE, so they still
            // take up their space.
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, tab.findViewById(R.id.v_bottom_view).getVisibility());
        }
    }
}
