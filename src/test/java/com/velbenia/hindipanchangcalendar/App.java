package com.velbenia.hindipanchangcalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velbenia.hindipanchangcalendar.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

/** Drives the app as a user does: launch, pick a tab, step to a month, tap a day. */
public final class App {
    private App() {
    }

    /** Starts MainActivity as the launcher does, on a device that, unlike Robolectric, has a signature. */
    public static ActivityController<MainActivity> start(Intent intent) {
        // The signature must be set before setup, because setup runs onCreate through onResume.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.velbenia.hindipanchangcalendar")
                .signatures = new Signature[]{new Signature("0123456789abcdef")};
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    public static MainActivity launch(Intent intent) {
        return start(intent).get();
    }

    public static MainActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public static void idle() {
        // Runs main-looper tasks that fall due within the next 100 ms of fake time; tasks delayed
        // longer stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Selects the tab and returns the root view of its fragment. */
    public static <T extends Fragment> View tab(MainActivity activity, int index, Class<T> type) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(index, false);
        // Lets the pager create the fragment for the new page before the search below.
        idle();
        // The first fragment of the type wins; if none is found, an AssertionError is thrown.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Steps the tab's month arrows from the current month to the given one (month 1 to 12). */
    public static void toMonth(View tab, int year, int month) {
        Calendar now = Calendar.getInstance();
        // month is 1-based and Calendar.MONTH is 0-based, hence the -1. Example: from March 2025
        // (MONTH 2) to 2027/3 gives (2027-2025)*12 + 3 - 1 - 2 = 24 clicks.
        step(tab, (year - now.get(Calendar.YEAR)) * 12 + month - 1 - now.get(Calendar.MONTH));
    }

    /** Clicks the next (steps &gt; 0) or previous month arrow. */
    public static void step(View tab, int steps) {
        // With steps 0 the loop never runs; negative steps use the left arrow.
        View arrow = tab.findViewById(steps > 0 ? R.id.b_right_arrow_custom : R.id.ib_left_arrow_custom);
        for (int i = 0; i < Math.abs(steps); i++) {
            arrow.performClick();
            idle();
        }
    }

    /** Taps a day of the shown month on the drawn grid (Sunday first, day names in row 0). */
    public static void tapDay(View calendar, int year, int month, int day) {
        // The calendar is drawn once before the touch, so the tap lands on a grid that has been
        // drawn at the view's size.
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = Calendar.getInstance();
        first.set(year, month - 1, 1);
        // Example: 1 March 2027 is a Monday (DAY_OF_WEEK 2), so day 22 gives cell 2 - 1 + 22 - 1 =
        // 22, which is column 1 of week row 3.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        // Seven rows: one of day names plus six weeks. Integer division drops leftover pixels.
        int width = calendar.getWidth() / 7, height = calendar.getHeight() / 7;
        float x = cell % 7 * width + width / 2;
        // The +1 skips the row of day names; x and y are the centre of the cell.
        float y = (cell / 7 + 1) * height + height / 2;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a tap, not a double tap
        long time = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up fall at the same point, 50 ms apart.
        calendar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Opens the dialog's date picker from date_ly and sets the day. */
    public static void pickDate(Dialog dialog, Calendar day) {
        dialog.findViewById(R.id.date_ly).performClick();
        // The click must show the picker at once, so that it is the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is 0-based, as updateDate expects.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the dialog's time picker from time_ly and sets the time. */
    public static void pickTime(Dialog dialog, int hour, int minute) {
        dialog.findViewById(R.id.time_ly).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // hour runs from 0 to 23.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The list's row at the position, as its adapter builds it. */
    public static View row(View root, int list, int position) {
        ListView view = root.findViewById(list);
        // With null as convertView the adapter builds a fresh row that is not attached to the
        // list.
        return view.getAdapter().getView(position, null, view);
    }

    public static int rows(View root, int list) {
        // The count comes from the adapter, so rows off screen are counted too.
        return ((ListView) root.findViewById(list)).getAdapter().getCount();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
