/*
 * Every instance reads and writes the same private app_preferences file, so the count and the flag
 * are shared through that file rather than through any one object.
 */
package com.velbenia.hindipanchangcalendar.activities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Launch count and rate-prompt flag, kept in SharedPreferences. The flag stays true until the
 * rate dialog turns it off.
 */
public class AppPreferences {

    private static final String LAUNCH_COUNT = "launch_count";
    private static final String APP_RATE = "app_rate";
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Makes a new wrapper on each call; values persist because they live in the file.
     */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    /**
     * Reads the stored count and writes it plus one, so 4 becomes 5; apply updates memory at once
     * and the file afterwards.
     */
    public void incrementLaunchCount() {
        preferences.edit().putInt(LAUNCH_COUNT, getLaunchCount() + 1).apply();
    }

    /**
     * Gives 0 when no count has been stored yet.
     */
    public int getLaunchCount() {
        return preferences.getInt(LAUNCH_COUNT, 0);
    }

    public void resetLaunchCount() {
        preferences.edit().putInt(LAUNCH_COUNT, 0).apply();
    }

    public boolean getAppRate() {
        return preferences.getBoolean(APP_RATE, true);
    }

    public void setAppRate(boolean appRate) {
        preferences.edit().putBoolean(APP_RATE, appRate).apply();
    }
}
