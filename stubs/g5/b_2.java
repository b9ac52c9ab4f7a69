// Stand-in for com.google.android.gms.ads.nativead.NativeAd under the SDK-internal name the app uses (the SDK is not served).
package g5;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    /** Reports that the ad's view is on screen; NativeAdView calls it. */
    public abstract void recordImpression();

    /** Reports a click on one of the ad's asset views; NativeAdView calls it. */
    public abstract void performClick();

    /** NativeAd.OnNativeAdLoadedListener. */
    public interface b_3 {
        void a(b_2 ad);
    }

    /** NativeAd.Image: b is its drawable. */
    public static class a_3 {
        public final Drawable b;

        public a_3(Drawable drawable) {
            b = drawable;
        }
    }
}
