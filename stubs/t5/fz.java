// Stand-in for the Google Mobile Ads SDK-internal wrapper of NativeAd.OnNativeAdLoadedListener that NativeAd.kt passes to the builder (the SDK is not served).
package t5;

import g5.b_2;

public final class fz {
    public final b_2.b_3 a;

    public fz(b_2.b_3 listener) {
        a = listener;
    }
}
