/*
 * Checks when the rate prompt appears and what each of its buttons does. launchAndWait clears the
 * dialog record, launches the main screen, runs the main looper past the 10 s delay, and returns
 * the prompt only if it is showing. The activity field holds the latest launch, so each button's
 * effects are read through it. The launch count and the stored choices carry over between launches
 * within a test, so each test's sequence of launches matters.
 */
package com.velbenia.hindipanchangcalendar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.velbenia.hindipanchangcalendar.App;
import com.velbenia.hindipanchangcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    /**
     * This field holds the most recent launch made by launchAndWait.
     */
    private MainActivity activity;

    /** Launches the app and waits the 10 s after which the prompt may show; returns it or null. */
    private Dialog launchAndWait() {
        ShadowDialog.reset();
        activity = App.launch();
        // Runs the looper for 11 s, one second past the delay, so a pending prompt has had time to
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then dismissed counts as no prompt.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void promptFromTheSecondLaunchLaterKeepsItAndRateOpensTheStore() {
        // The first launch shows no prompt; the second launch does.
        assertNull(launchAndWait());
        Dialog prompt = launchAndWait();
        prompt.findViewById(R.id.later).performClick();
        // Tapping Later stores one row holding today's date in the platform's default date format.
        Cursor stored = new DatabaseHandler(activity).get_date_detail();
        assertEquals(1, stored.getCount());
        assertEquals(DateFormat.getDateInstance().format(new Date()), stored.getString(0));

        prompt = launchAndWait();
        // Tapping Rate opens the store page with ACTION_VIEW, closes the prompt, and no later
        // launch prompts again.
        prompt.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.velbenia.hindipanchangcalendar", store.getDataString());
        assertFalse(prompt.isShowing());
        assertNull(launchAndWait());
    }

    @Test
    public void noPromptOnceTheScreenIsGone() {
        // The first launch raises the count, so the next launch would otherwise show the prompt.
        launchAndWait();
        ShadowDialog.reset();
        // The second launch is destroyed before its delay ends, so no prompt may appear for the
        // gone screen.
        App.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anUpgradeRebuildsTheDateTableEmpty() {
        DatabaseHandler handler = new DatabaseHandler(RuntimeEnvironment.getApplication());
        handler.add_date("1 Jan 2027");
        // Upgrading from version 1 to 2 rebuilds the date table, dropping the stored date.
        handler.onUpgrade(handler.getWritableDatabase(), 1, 2);
        assertEquals(0, handler.get_date_detail().getCount());
    }

    @Test
    public void cancelResetsTheCountAndTurnsThePromptOff() {
        launchAndWait();
        Dialog prompt = launchAndWait();
        // Cancel sets the count to 0 and turns rating off. A reset count alone would prompt again
        // on the second launch after it, so checking two launches tests the off switch.
        prompt.findViewById(R.id.cancel_btn).performClick();
        AppPreferences preferences = AppPreferences.getInstance(activity);
        assertEquals(0, preferences.getLaunchCount());
        assertFalse(preferences.getAppRate());
        assertTrue(launchAndWait() == null && launchAndWait() == null);
    }
}
