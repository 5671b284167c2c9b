/*
 * Tests sharing and reminders end to end across the main screen's four tabs and the reminders
 * screen, driven through the App helper. choose, sharedText and save wrap the tap sequences. day,
 * at and date build the expected moments and texts relative to the current time. alarms and stored
 * read back the scheduled alarms and the stored rows, and assertAlarmAt compares an alarm's
 * trigger with a wall-clock moment. The assertions read the latest dialog or toast, so each check
 * comes right after the action that should produce it.
 */
package com.velbenia.hindipanchangcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.velbenia.hindipanchangcalendar.activities.MainActivity;
import com.velbenia.hindipanchangcalendar.activities.Reminder_notification;
import com.velbenia.hindipanchangcalendar.fragments.Festivals;
import com.velbenia.hindipanchangcalendar.fragments.MahuratF;
import com.velbenia.hindipanchangcalendar.fragments.PanchangF;
import com.velbenia.hindipanchangcalendar.fragments.Rashiphal;
import com.velbenia.hindipanchangcalendar.support.ShoppingCartDatabase;
import com.velbenia.hindipanchangcalendar.support.utilities.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Every shared text starts with this store link, followed by a newline and the entry's own
     * lines.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.velbenia.hindipanchangcalendar";

    /** Taps a "+" and then share (true) or remind (false) in the chooser; returns the remind dialog. */
    private static Dialog choose(View plus, boolean share) {
        plus.performClick();
        // Lets the tap's work run before the chooser dialog is looked up.
        App.idle();
        ShadowDialog.getLatestDialog().findViewById(share ? R.id.share_ly : R.id.remind_ly).performClick();
        // The remind dialog must exist before it is returned; after a share, callers ignore the
        // return value and read the started intent instead.
        App.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String sharedText(MainActivity activity) {
        // The app wraps its send intent in a chooser, so the real intent is the chooser's
        // EXTRA_INTENT. getNextStartedActivity also takes it off the queue, so each share can be
        // read only once.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static void save(Dialog dialog) {
        dialog.findViewById(R.id.remind_save).performClick();
        App.idle();
    }

    /**
     * Shifts now by whole days and keeps the current time of day; a negative value gives a past
     * day.
     */
    private static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day;
    }

    private static Calendar at(Calendar day, int hour, int minute) {
        // Clones the calendar so the caller's day is not changed. Seconds and milliseconds are
        // zeroed so the moment is exactly hour:minute, which is how the picked times in these
        // tests are expressed.
        Calendar time = (Calendar) day.clone();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time;
    }

    private static String date(Calendar day) {
        // This is the same dd-MM-yyyy form used by stored rows and screen texts; for example, 5
        // March 2027 gives 05-03-2027.
        return new SimpleDateFormat("dd-MM-yyyy").format(day.getTime());
    }

    private static ShadowAlarmManager alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** The delay of the alarm, from now, equals the time left until the picked moment. */
    private static void assertAlarmAt(ShadowAlarmManager.ScheduledAlarm alarm, Calendar moment) {
        // The expected wall-clock wait from now. The alarm's trigger is on the elapsed-realtime
        // clock, so both values are turned into delays before they are compared.
        long expected = moment.getTimeInMillis() - System.currentTimeMillis();
        long delay = alarm.getTriggerAtMs() - SystemClock.elapsedRealtime();
        // The 5 s tolerance absorbs the time that passes between scheduling and this check.
        assertTrue(delay + " vs " + expected, Math.abs(delay - expected) < 5000);
    }

    private static Cursor stored(Context context) {
        return new ShoppingCartDatabase(context).getDetail();
    }

    @Test
    public void shareFromASectionSendsItsTextWithTheDay() {
        MainActivity activity = App.launch();
        View tab = App.tab(activity, 0, PanchangF.class);
        // With the Panchang tab on March 2027, its day "+" refers to the 1st, so the share names
        // सोमवार 01-मार्च-2027.
        App.toMonth(tab, 2027, 3);
        choose(tab.findViewById(R.id.day_plus_btn), true);
        assertEquals(LINK + "\nपंचांग - सोमवार 01-मार्च-2027\nवार\nसोमवार", sharedText(activity));

        Locale locale = Locale.getDefault();
        // Under a hi-IN default locale, sharing 23 March must produce the same Hindi weekday and
        // month names as under the default locale.
        Locale.setDefault(new Locale("hi", "IN"));
        try {
            App.tapDay(tab.findViewById(R.id.compactcalendar_view), 2027, 3, 23);
            choose(tab.findViewById(R.id.day_plus_btn), true);
        } finally {
            // The default locale is process-wide, so it is restored even if a step throws;
            // otherwise it would leak into later code.
            Locale.setDefault(locale);
        }
        assertEquals(LINK + "\nपंचांग - मंगलवार 23-मार्च-2027\nवार\nमंगलवार", sharedText(activity));

        // Ten steps from March 2027 must show January 2028; after this move, the day share is
        // expected to name 01-दिसंबर-2027.
        App.step(tab, 10);
        assertEquals("जनवरी - 2028", App.text(tab, R.id.tv_month));
        choose(tab.findViewById(R.id.day_plus_btn), true);
        assertEquals(LINK + "\nपंचांग - बुधवार 01-दिसंबर-2027\nवार\nबुधवार", sharedText(activity));
    }

    @Test
    public void addingAReminderChecksItsFieldsInOrderThenStoresAndSchedulesIt() {
        MainActivity activity = App.launch();
        View tab = App.tab(activity, 0, PanchangF.class);
        App.toMonth(tab, 2027, 3);
        // The tithi "+" in remind mode opens the reminder dialog, headed तिथि and dated with the
        // section's day line.
        Dialog dialog = choose(tab.findViewById(R.id.tithi_plus_btn), false);
        assertEquals("तिथि", App.text(dialog, R.id.head));
        assertEquals("पंचांग - सोमवार 01-मार्च-2027", App.text(dialog, R.id.day_date));

        EditText title = dialog.findViewById(R.id.remind_title);
        // Save checks the fields in a fixed order (title, then date, then time) and reports only
        // the first problem. A missing title shows as an EditText error; the others show as
        // toasts.
        save(dialog);
        assertEquals("Please enter remind title", title.getError().toString());
        title.setText("व्रत");
        save(dialog);
        assertEquals("Please select remind date", ShadowToast.getTextOfLatestToast());
        App.pickDate(dialog, day(0));
        save(dialog);
        assertEquals("Please select remind time", ShadowToast.getTextOfLatestToast());
        // Midnight today has already passed, so the pick itself is rejected with a toast and the
        // time field stays empty.
        App.pickTime(dialog, 0, 0);
        assertEquals("Please choose upcoming time", ShadowToast.getTextOfLatestToast());
        assertEquals("", App.text(dialog, R.id.remind_time));

        // Midnight is accepted for tomorrow and shown as 12:00 AM. Moving the date back to today
        // keeps that time, so save checks it again and rejects it.
        App.pickDate(dialog, day(1));
        App.pickTime(dialog, 0, 0);
        assertEquals("12:00 AM", App.text(dialog, R.id.remind_time));
        App.pickDate(dialog, day(0));
        save(dialog);
        assertEquals("Please choose upcoming time", ShadowToast.getTextOfLatestToast());

        App.pickDate(dialog, day(2));
        App.pickTime(dialog, 10, 30);
        assertEquals("10:30 AM", App.text(dialog, R.id.remind_time));
        // A rejected midnight pick for today leaves the earlier 10:30 AM in place. Moving the date
        // to tomorrow then makes the save succeed.
        App.pickDate(dialog, day(0));
        App.pickTime(dialog, 0, 0);
        assertEquals("10:30 AM", App.text(dialog, R.id.remind_time));
        App.pickDate(dialog, day(1));
        save(dialog);
        assertEquals("Reminder Added Successfully", ShadowToast.getTextOfLatestToast());

        Cursor row = stored(activity);
        // There is exactly one row: column 1 holds the title, 2 the dd-MM-yyyy date, 3 the time
        // and 5 the section head.
        assertEquals(1, row.getCount());
        assertEquals("व्रत", row.getString(1));
        assertEquals(date(day(1)), row.getString(2));
        assertEquals("10:30 AM", row.getString(3));
        assertEquals("तिथि", row.getString(5));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms(activity).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertAlarmAt(scheduled.get(0), at(day(1), 10, 30));
    }

    @Test
    public void theOtherTabsShareAndRemindTheirOwnEntries() {
        MainActivity activity = App.launch();
        View muhurat = App.tab(activity, 1, MahuratF.class);
        App.toMonth(muhurat, 2027, 3);
        // The first muhurat row's "+" opens a dialog whose date line names only the section and
        // the month.
        Dialog dialog = choose(App.row(muhurat, R.id.list_muhurat, 0).findViewById(R.id.plus_sign_muhurat), false);
        assertEquals("विवाह मुहूर्त - मार्च-2027", App.text(dialog, R.id.day_date));
        ((EditText) dialog.findViewById(R.id.remind_title)).setText("विवाह");
        App.pickDate(dialog, day(1));
        App.pickTime(dialog, 9, 15);
        // The time is picked before the final date change, and the alarm lands on day+2 at 9:15,
        // so changing the date keeps the picked time.
        App.pickDate(dialog, day(2));
        save(dialog);
        assertEquals("Reminder Added Successfully", ShadowToast.getTextOfLatestToast());
        assertAlarmAt(alarms(activity).getScheduledAlarms().get(0), at(day(2), 9, 15));

        View festivals = App.tab(activity, 2, Festivals.class);
        App.toMonth(festivals, 2027, 3);
        // Row 5 of the March 2027 festivals list is होली on 22 मार्च, सोमवार. Its share text gives
        // the section and month, then the date line, then the name.
        choose(App.row(festivals, R.id.listview_festivals, 5).findViewById(R.id.plus_sign), true);
        assertEquals(LINK + "\nत्यौहार - मार्च-2027\n22 मार्च, सोमवार\nहोली", sharedText(activity));
        dialog = choose(App.row(festivals, R.id.listview_festivals, 5).findViewById(R.id.plus_sign), false);
        ((EditText) dialog.findViewById(R.id.remind_title)).setText("होली");
        App.pickDate(dialog, day(2));
        App.pickTime(dialog, 8, 0);
        // A rejected midnight pick for today between the two picks of day+2 leaves 08:00 in place.
        App.pickDate(dialog, day(0));
        App.pickTime(dialog, 0, 0);
        App.pickDate(dialog, day(2));
        save(dialog);
        assertEquals("Reminder Added Successfully", ShadowToast.getTextOfLatestToast());
        assertAlarmAt(alarms(activity).peekNextScheduledAlarm(), at(day(2), 8, 0));

        View rashiphal = App.tab(activity, 3, Rashiphal.class);
        // The Rashiphal reminder for January 2028 is reported empty and nothing is stored, so the
        // count stays at the two reminders saved earlier in this test.
        App.toMonth(rashiphal, 2028, 1);
        dialog = choose(rashiphal.findViewById(R.id.plus_sign), false);
        ((EditText) dialog.findViewById(R.id.remind_title)).setText("राशीफल");
        App.pickDate(dialog, day(1));
        App.pickTime(dialog, 8, 0);
        save(dialog);
        assertEquals("Your reminder is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored(activity).getCount());
    }

    @Test
    public void remindersScreenListsSharesEditsAndDeletes() {
        MainActivity activity = App.launch();
        ShoppingCartDatabase store = new ShoppingCartDatabase(activity);
        // Seeds a reminder for tomorrow at 10:30 whose message carries bold tags.
        store.Add_cart("1", "कल", date(day(1)), "10:30 AM", "<b>तृतीया</b>", "तिथि", "पंचांग - 1", "", "", "", "");
        // The delay passed here is the time left until tomorrow 10:30, the same relation that
        // assertAlarmAt checks.
        Utils.setNotificationScheduler(activity, at(day(1), 10, 30).getTimeInMillis() - System.currentTimeMillis(),
                1, "कल", date(day(1)), "10:30 AM", "<b>तृतीया</b>", "तिथि", "पंचांग - 1");
        // The past reminder gets no alarm, so exactly one alarm exists before the edit.
        store.Add_cart("2", "बीता", date(day(-1)), "09:00 AM", "होली", "22 मार्च, सोमवार", "त्यौहार - 2", "", "", "", "");

        App.tab(activity, 0, PanchangF.class).findViewById(R.id.ib_reminder).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Reminder_notification.class.getName(), open.getComponent().getClassName());
        Reminder_notification screen = Robolectric.buildActivity(Reminder_notification.class, open).setup().get();
        View root = screen.findViewById(android.R.id.content);
        // Row 0 is expected to be the past reminder and row 1 the future one, even though the past
        // one was added second.
        View past = App.row(root, R.id.list_notification, 0);
        View future = App.row(root, R.id.list_notification, 1);
        // Past rows read "Reminder End on" and future rows read "Reminder Set on", each followed
        // by the date and time.
        assertEquals("Reminder End on " + date(day(-1)) + " 09:00 AM", App.text(past, R.id.reminder_expired));
        assertEquals("Reminder Set on " + date(day(1)) + " 10:30 AM", App.text(future, R.id.reminder_expired));

        future.findViewById(R.id.share).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text gives title, head, time, date, then the message with its bold tags
        // removed.
        assertEquals(LINK + "\nकल\nतिथि\n10:30 AM\n" + date(day(1)) + "\nतृतीया", send.getStringExtra(Intent.EXTRA_TEXT));

        future.findViewById(R.id.edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // Editing reuses the reminder dialog, with its save button labelled Update.
        assertEquals("Update", App.text(edit, R.id.remind_save));
        App.pickTime(edit, 11, 45);
        save(edit);
        assertEquals("Reminder Updated Successfully", ShadowToast.getTextOfLatestToast());
        Cursor rows = stored(screen);
        assertEquals("11:45 AM", rows.getString(3));
        // The update replaces the reminder's alarm instead of adding a second one, so a single
        // alarm remains, now at 11:45.
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms(screen).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertAlarmAt(scheduled.get(0), at(day(1), 11, 45));

        for (int i = 0; i < 2; i++) {
            // The list is read again on each pass because rows shift after a delete, and each
            // delete needs the positive button of its confirmation dialog.
            App.row(root, R.id.list_notification, 0).findViewById(R.id.delete).performClick();
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            App.idle();
        }
        assertEquals(0, stored(screen).getCount());
        assertTrue(alarms(screen).getScheduledAlarms().isEmpty());
        // With no rows and no alarms left, the empty-state view shows in place of the list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_item).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.list_notification).getVisibility());
    }

    @Test
    public void editingUsesTheRemindersOwnTimeAndStoresItInEnglish() {
        MainActivity activity = App.launch();
        ShoppingCartDatabase store = new ShoppingCartDatabase(activity);
        store.Add_cart("1", "कल", date(day(1)), "10:30 AM", "तृतीया", "तिथि", "पंचांग - 1", "", "", "", "");
        store.Add_cart("2", "परसों", date(day(3)), "08:00 AM", "पंचमी", "तिथि", "पंचांग - 2", "", "", "", "");
        // Starts the reminders screen directly, without the intent the main screen sends.
        Reminder_notification screen = Robolectric.buildActivity(Reminder_notification.class).setup().get();
        View root = screen.findViewById(android.R.id.content);
        View first = App.row(root, R.id.list_notification, 1);
        App.row(root, R.id.list_notification, 0);
        first.findViewById(R.id.edit).performClick();
        // Saving without changes must reuse the row's own stored date and time, shown by the alarm
        // at tomorrow 10:30.
        save(ShadowDialog.getLatestDialog());
        assertEquals("Reminder Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertAlarmAt(alarms(screen).getScheduledAlarms().get(0), at(day(1), 10, 30));

        Locale locale = Locale.getDefault();
        // Under a ta-IN default locale, the picked time must still be stored and shown as 11:45
        // AM.
        Locale.setDefault(new Locale("ta", "IN"));
        try {
            App.row(root, R.id.list_notification, 1).findViewById(R.id.edit).performClick();
            Dialog edit = ShadowDialog.getLatestDialog();
            App.pickTime(edit, 11, 45);
            save(edit);
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("11:45 AM", stored(screen).getString(3));
        assertEquals("Reminder Set on " + date(day(1)) + " 11:45 AM", App.text(App.row(root, R.id.list_notification, 1), R.id.reminder_expired));
    }

    @Test
    public void theAlarmPostsTheNotificationWhoseTapOpensTheUpdateDialog() {
        MainActivity activity = App.launch();
        new ShoppingCartDatabase(activity).Add_cart("7", "पूजा", date(day(1)), "10:30 AM", "<b>पंचमी</b>", "तिथि",
                "पंचांग - 7", "", "", "", "");
        // Schedules the alarm one minute ahead under id 7; that id is the notification id read
        // below.
        Utils.setNotificationScheduler(activity, 60000, 7, "पूजा", date(day(1)), "10:30 AM", "<b>पंचमी</b>", "तिथि", "पंचांग - 7");

        ShadowAlarmManager alarms = alarms(activity);
        // Fires the alarm at once instead of waiting a minute.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        App.idle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals(activity.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        // The big text gives title, head, date, time, then the message with its bold tags removed.
        assertEquals("पूजा\nतिथि\n" + date(day(1)) + "\n10:30 AM\nपंचमी",
                notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        // Launches the main screen with the notification's saved tap intent, which must open the
        // update dialog filled from the reminder.
        MainActivity opened = App.launch(shadowOf(notification.contentIntent).getSavedIntent());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("पूजा", App.text(update, R.id.remind_title));
        assertEquals("तिथि", App.text(update, R.id.head));
        assertEquals("पंचमी", App.text(update, R.id.remind_message_heading));
        assertEquals("पंचांग - 7", App.text(update, R.id.day_date));
        App.pickTime(update, 12, 0);
        save(update);
        assertEquals("Reminder Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("12:00 PM", stored(opened).getString(3));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms(opened).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // The update keeps tomorrow's date and leaves one alarm, now at 12:00.
        assertAlarmAt(scheduled.get(0), at(day(1), 12, 0));
    }
}
