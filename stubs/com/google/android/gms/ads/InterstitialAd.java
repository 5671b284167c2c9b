/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: it lets the app's code run,
 * and no ad is ever requested or served. Only the members the app calls exist.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Never loads, so isLoaded() stays false and no listener is called. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
