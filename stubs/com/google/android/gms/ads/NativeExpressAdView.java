/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: it lets the app's code run,
 * and no ad is ever requested or served. Only the members the app calls exist.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {
    private final VideoController videoController = new VideoController();

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoOptions(VideoOptions options) {
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /**
     * The listener is dropped, so no ad event reaches it.
     */
    public void setAdListener(AdListener listener) {
    }
}
