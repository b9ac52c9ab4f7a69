// Stand-in for the Google Mobile Ads SDK-internal NativeAd implementation NativeAd.kt casts to (the SDK is not served): a placeholder ad of one unit id.
package t5;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public final class ez extends NativeAd {
    /** The ad's assets: b headline, g body, k call to action, x media, p destroy. */
    public final Assets a;
    /** The icon. */
    public final NativeAd.Image c = new NativeAd.Image(new ColorDrawable(Color.GRAY));
    private final mk listener;
    private boolean impressionRecorded;

    public ez(String adUnitId, mk listener) {
        a = new Assets(adUnitId);
        this.listener = listener;
    }

    @Override
    public void recordImpression() {
        if (listener != null && !a.destroyed && !impressionRecorded) {
            impressionRecorded = true;
            listener.a.onAdImpression();
        }
    }

    @Override
    public void performClick() {
        if (listener != null && !a.destroyed) {
            listener.a.onAdClicked();
        }
    }

    public static final class Assets {
        private final String adUnitId;
        private final Drawable media = new ColorDrawable(Color.LTGRAY);
        boolean destroyed;

        Assets(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String b() {
            return "Placeholder ad";
        }

        public String g() {
            return "Placeholder ad of unit " + adUnitId;
        }

        public String k() {
            return "Open";
        }

        public Drawable x() {
            return media;
        }

        public void p() {
            destroyed = true;
        }
    }
}
