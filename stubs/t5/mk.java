// Stand-in for the Google Mobile Ads SDK-internal wrapper of an AdListener that NativeAd.kt passes to the builder (the SDK is not served).
package t5;

import com.google.android.gms.ads.AdListener;

public final class mk {
    public final AdListener a;

    public mk(AdListener listener) {
        a = listener;
    }
}
