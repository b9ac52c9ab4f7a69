/*
 * Wraps a Google Mobile Ads interstitial: load requests an ad on the main thread, keeps the result
 * in ad and reports success or failure to both the caller's callback and AdTracker. show only
 * works after a successful load, since it reads that stored ad. It installs a full-screen callback
 * that turns SDK events into integer states, then displays the ad on the main thread.
 */
package app.ad

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.selnoria.fastestspeed.GApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking.AdTracker

class InterstitialAd : AdBase() {
    /**
     * Null until onAdLoaded stores an ad, and show relies on it being set.
     */
    var ad: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    override suspend fun load(callback: (isLoad: Boolean) -> Unit) {
        super.load(callback)
        val loadCallback = object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                callback(false)
                AdTracker.loadFailed(this@InterstitialAd, adError.message ?: "Has error")
            }

            override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                ad = interstitialAd
                callback(true)
                AdTracker.loaded(this@InterstitialAd)
            }
        }
        // The SDK load call runs on the main thread and returns at once, so the result reaches the
        // caller later through loadCallback.
        withContext(Dispatchers.Main) {
            val adRequest = AdRequest.Builder().build()
            com.google.android.gms.ads.interstitial.InterstitialAd.load(GApp.instance, adId, adRequest, loadCallback)
        }
    }

    override suspend fun show(activity: Activity, callback: (state: Int) -> Unit) {
        super.show(activity, callback)
        // With no loaded ad the caller's callback is never invoked; only AdTracker hears about the
        // failure.
        if (ad == null) {
            AdTracker.showFailed(this, "Ad is null")
            return
        }
        // State codes passed to the callback: 0 shown, 2 dismissed, -1 failed to show
        val showCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                callback(2)
                AdTracker.dismissed(this@InterstitialAd)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                callback(-1)
                AdTracker.showFailed(this@InterstitialAd, adError.message ?: "Has error")
            }

            override fun onAdShowedFullScreenContent() {
                callback(0)
                AdTracker.shown(this@InterstitialAd)
            }
        }
        withContext(Dispatchers.Main) {
            // The callback is attached before show so the shown and failed-to-show events are
            // delivered to it.
            ad?.fullScreenContentCallback = showCallback
            ad?.show(activity)
        }
    }
}
