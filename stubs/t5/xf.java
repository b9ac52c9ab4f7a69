// Stand-in for the Google Mobile Ads SDK-internal wrapper of an AppOpenAdLoadCallback that OpenAd.kt gives the manager (the SDK is not served).
package t5;

import v4.a_2;

public final class xf {
    public final a_2.a_3 a;
    public final String b;

    public xf(a_2.a_3 callback, String adUnitId) {
        a = callback;
        b = adUnitId;
    }
}
