// Stand-in for the Google Mobile Ads SDK-internal native ad loader NativeAd.kt calls (the SDK is not served): a0 loads a placeholder native ad for its target.
package t5;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.AdService;

public final class ao {
    private final bo target;

    public ao(bo target) {
        this.target = target;
    }

    public void a0(tn request) {
        AdService.load(target.adUnitId, new AdService.LoadListener() {
            @Override
            public void onLoaded() {
                if (target.nativeListener != null) {
                    target.nativeListener.a.onNativeAdLoaded(new ez(target.adUnitId, target.adListener));
                }
            }

            @Override
            public void onFailed(LoadAdError error) {
                if (target.adListener != null) {
                    target.adListener.a.onAdFailedToLoad(error);
                }
            }
        });
    }
}
