/*
 * Loads and shows one app-open ad, keeping the loaded ad in a single field that show later reads.
 * load builds a request and, on the main thread, hands a LoadCallback to the SDK; that callback
 * stores the ad, reports true or false and logs the result through AdTracker. show depends on an
 * earlier successful load: it attaches a ShowCallback and shows the ad on the main thread, passing
 * each full-screen event on as an integer code before logging it. Both methods call the base
 * implementation first.
 */
package app.ad

import android.app.Activity
import android.os.RemoteException
import com.selnoria.fastestspeed.GApp
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Objects
import tracking.AdTracker
import t5.al
import t5.em
import t5.fl
import t5.kl
import t5.sn
import t5.tn
import t5.uk
import t5.vk
import t5.ww
import t5.xf
import y.g_2

class OpenAd : AdBase() {

    /**
     * Set only by LoadCallback.onAdLoaded, so it stays null until a load succeeds; a later
     * successful load replaces it and a failed one leaves it unchanged.
     */
    private var ad: AppOpenAd? = null

    override suspend fun load(callback: (Boolean) -> Unit) {
        super.load(callback)
        val loadCallback = LoadCallback(callback, this)
        withContext(Dispatchers.Main) {
            val app = GApp.instance
            val unitId = adId
            val requestBuilder = sn()
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val request = tn(requestBuilder)
            // Throws with the given message before any loading work if the app instance or unit id
            // is null.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(app, "Context cannot be null.")
            com.google.android.gms.common.internal.Preconditions.checkNotNull(unitId, "adUnitId cannot be null.")
            val adapterFactory = ww()
            val requestMapper = uk.a
            // Creates the SDK's ad manager and starts loading the request through it
            try {
                val adSize = vk.u()
                val client = kl.f.b
                Objects.requireNonNull(client)
                val adManager = fl(client, app, adSize, unitId, adapterFactory, 1).d(app, false) as em?
                val orientation = al(1)
                // When the manager is null, nothing is loaded and the caller's callback is never
                // invoked.
                if (adManager != null) {
                    adManager.s0(orientation)
                    adManager.X0(xf(loadCallback, unitId))
                    adManager.a0(requestMapper.a(app, request))
                }
            } catch (e: RemoteException) {
                // A RemoteException is only logged, so the caller's callback is not invoked in
                // this case either.
                g_2.warn("#007 Could not call remote method.", e)
            }
        }
    }

    override suspend fun show(activity: Activity, callback: (Int) -> Unit) {
        super.show(activity, callback)
        // With no loaded ad, the failure is logged and the method returns without showing anything
        // or invoking callback.
        if (ad == null) {
            AdTracker.showFailed(this, "Ad is null")
            return
        }
        val showCallback = ShowCallback(callback, this)
        withContext(Dispatchers.Main) {
            // The show callback is attached before show(activity) starts showing.
            ad?.setFullScreenContentCallback(showCallback)
            ad?.show(activity)
        }
    }

    /**
     * Reports 2 when dismissed, -1 when it fails to show and 0 when shown, each before logging.
     */
    private class ShowCallback(
        private val callback: (Int) -> Unit,
        private val owner: OpenAd,
    ) : FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            callback(2)
            AdTracker.dismissed(owner)
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            callback(-1)
            AdTracker.showFailed(owner, error.message ?: "Has error")
        }

        override fun onAdShowedFullScreenContent() {
            callback(0)
            AdTracker.shown(owner)
        }
    }


    private class LoadCallback(
        private val callback: (Boolean) -> Unit,
        private val owner: OpenAd,
    ) : AppOpenAd.AppOpenAdLoadCallback() {

        override fun onAdLoaded(loadedAd: Any) {
            // The cast throws ClassCastException if the loaded object is not an AppOpenAd.
            owner.ad = loadedAd as AppOpenAd
            callback(true)
            AdTracker.loaded(owner)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            // The caller learns of the failure before it is logged; "Has error" stands in when the
            // SDK gives no message.
            callback(false)
            AdTracker.loadFailed(owner, error.message ?: "Has error")
        }
    }
}
