/*
 * Checks that the banner slot on all four tabs follows connectivity: shown when online and hidden
 * when offline. It also checks that the interstitial request opens nothing and that pausing the
 * main screen cancels its timer. assertBanners opens each tab by its index in TABS and reads that
 * tab's banner view.
 */
package com.velbenia.hindipanchangcalendar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;

import com.velbenia.hindipanchangcalendar.App;
import com.velbenia.hindipanchangcalendar.R;
import com.velbenia.hindipanchangcalendar.fragments.Festivals;
import com.velbenia.hindipanchangcalendar.fragments.MahuratF;
import com.velbenia.hindipanchangcalendar.fragments.PanchangF;
import com.velbenia.hindipanchangcalendar.fragments.Rashiphal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The order matters, because index i is the tab position App.tab opens.
     */
    private static final List<Class<? extends Fragment>> TABS = Arrays.asList(PanchangF.class, MahuratF.class, Festivals.class, Rashiphal.class);

    private static void assertBanners(MainActivity activity, int visibility) {
        for (int i = 0; i < TABS.size(); i++) {
            // The tab's class name is the failure message, so a failure names the tab whose banner
            // is wrong.
            assertEquals(TABS.get(i).getSimpleName(), visibility,
                    App.tab(activity, i, TABS.get(i)).findViewById(R.id.banner_AdView).getVisibility());
        }
    }

    @Test
    public void bannersShowOnlineAndHideOffline() {
        assertBanners(App.launch(), View.VISIBLE);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline; a fresh launch must then hide every banner.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertBanners(App.launch(), View.GONE);
    }

    @Test
    public void theInterstitialRequestShowsNothingAndPauseStopsTheTimer() {
        // The launch is kept as a controller so the test can pause the same activity later.
        ActivityController<MainActivity> controller = App.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        MainActivity activity = controller.get();
        // No ad loads, so the request must open neither a dialog nor another activity.
        activity.showInterstileAds();
        App.idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After pause, scheduling on myTimer1 must throw IllegalStateException, which
        // java.util.Timer does once it is cancelled; if it does not throw, the test fails.
        controller.pause();
        try {
            activity.myTimer1.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1);
            fail("the interstitial timer still runs after pause");
        } catch (IllegalStateException expected) {
        }
    }
}
