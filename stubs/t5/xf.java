// Stand-in for the Google Mobile Ads SDK-internal wrapper of an AppOpenAdLoadCallback that OpenAd.kt gives the manager (the SDK is not served).
package t5;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class xf {
    public final AppOpenAd.AppOpenAdLoadCallback a;
    public final String b;

    public xf(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        a = callback;
        b = adUnitId;
    }
}
