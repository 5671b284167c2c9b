/*
 * Stand-in for the Facebook SDK's app-event logger (analytics service, not served here): it lets
 * the app's code run and logs nothing.
 */
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Context context) {
    }
}
