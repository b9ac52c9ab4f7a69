// Stand-in for the Google Mobile Ads SDK-internal wrapper of an AdListener (t4.b_2) that NativeAd.kt passes to the builder (the SDK is not served).
package t5;

import t4.b_2;

public final class mk {
    public final b_2 a;

    public mk(b_2 listener) {
        a = listener;
    }
}
