// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (Google Mobile Ads is not served), under the name InterstitialAd.kt imports.
package interstitial;

import ads.LoadAdError;

public abstract class AdLoadCallback {
    public void onAdLoaded(FullScreenAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
