package com.velbenia.hindipanchangcalendar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import com.velbenia.hindipanchangcalendar.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as the launcher does, on a device that, unlike Robolectric, has a signature. */
public final class App {
    private App() {
    }

    public static MainActivity launch(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.velbenia.hindipanchangcalendar")
                .signatures = new Signature[]{new Signature("0123456789abcdef")};
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static MainActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
