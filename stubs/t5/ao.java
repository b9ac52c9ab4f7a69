// Stand-in for the Google Mobile Ads SDK-internal native ad loader NativeAd.kt calls (the SDK is not served): a0 loads a placeholder native ad for its target.
package t5;

import ads.LoadAdError;

import com.google.android.gms.ads.internal.AdService;

import t4.k_2;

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
                    target.nativeListener.a.a(new ez(target.adUnitId, target.adListener));
                }
            }

            @Override
            public void onFailed(LoadAdError error) {
                if (target.adListener != null) {
                    target.adListener.a.c(new k_2(error));
                }
            }
        });
    }
}
