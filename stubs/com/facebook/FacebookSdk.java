/*
 * Stand-in for the Facebook SDK (sign-in and analytics service, not served here): it lets the
 * app's code run and does nothing.
 */
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
