/*
 * Checks the crash path end to end. An exception given to the default uncaught handler must bring
 * up a report dialog. Its positive button must start a send intent that carries the stack trace
 * and then try to end the process; a temporary security manager refuses that exit so the test can
 * go on.
 */
package com.velbenia.hindipanchangcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.velbenia.hindipanchangcalendar.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /** Report ends the process with System.exit; here that exit is refused so the test goes on. */
    private static final class NoExit extends SecurityManager {
        /**
         * Counted down once checkExit is reached, so the test can wait for the exit attempt.
         */
        final CountDownLatch exited = new CountDownLatch(1);

        /**
         * Left empty so that every check other than exit passes while this manager is installed.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            exited.countDown();
            // Throwing here keeps System.exit from ending the test JVM.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void anUncaughtExceptionShowsTheReportDialogWhoseReportSendsAnEmail() throws Exception {
        MainActivity activity = App.launch();
        // Calls whichever default handler is installed after launch, directly on the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        AlertDialog dialog = null;
        // Polls up to 100 times at 50 ms, giving the dialog about 5 seconds to appear; if it never
        // appears, the assertions below fail on a null dialog.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals("Oops !! Something went wrong.", shadowOf(dialog).getMessage().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The previous manager goes back in finally, so later tests run without the exit refusal.
        SecurityManager before = System.getSecurityManager();
        NoExit noExit = new NoExit();
        System.setSecurityManager(noExit);
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // await returns false if no exit is attempted within 10 seconds, and that fails the
            // test.
            assertTrue(noExit.exited.await(10, TimeUnit.SECONDS));
        } finally {
            System.setSecurityManager(before);
        }
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, report.getAction());
        assertEquals("crash.reports@example.com", report.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The text must hold the exception's toString, which is the class name, then ": ", then
        // the message.
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).contains("java.lang.IllegalStateException: boom"));
    }
}
