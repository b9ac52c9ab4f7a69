// Stand-in for the Google Mobile Ads SDK-internal wrapper of NativeAd.OnNativeAdLoadedListener that NativeAd.kt passes to the builder (the SDK is not served).
package t5;

import com.google.android.gms.ads.nativead.NativeAd;

public final class fz {
    public final NativeAd.OnNativeAdLoadedListener a;

    public fz(NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}
