// Stand-in for the Google Mobile Ads SDK-internal app-open ad manager OpenAd.kt calls (the SDK is not served): s0 orientation, X0 load listener, a0 loads a placeholder ad.
package t5;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.AdService;

public final class em {
    private final String adUnitId;
    private al orientation;
    private xf listener;

    public em(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void s0(al orientation) {
        this.orientation = orientation;
    }

    public void X0(xf listener) {
        this.listener = listener;
    }

    public void a0(tn request) {
        AdService.load(adUnitId, new AdService.LoadListener() {
            @Override
            public void onLoaded() {
                if (listener != null) {
                    listener.a.onAdLoaded(new AppOpenAd(adUnitId));
                }
            }

            @Override
            public void onFailed(LoadAdError error) {
                if (listener != null) {
                    listener.a.onAdFailedToLoad(error);
                }
            }
        });
    }
}
