/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: it lets the app's code run,
 * and no ad is ever requested or served. Only the members the app calls exist.
 */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /**
         * The setting is dropped here.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
