// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads is not served).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    /** Reports that the ad's view is on screen; NativeAdView calls it. */
    public abstract void recordImpression();

    /** Reports a click on one of the ad's asset views; NativeAdView calls it. */
    public abstract void performClick();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
