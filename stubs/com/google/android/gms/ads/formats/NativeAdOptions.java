/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: it lets the app's code run,
 * and no ad is ever requested or served. Only the members the app calls exist.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static class Builder {
        /**
         * The options are dropped here.
         */
        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
