// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads is not served), under the name InterstitialAd.kt imports.
package ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
