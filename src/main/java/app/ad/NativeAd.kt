/*
 * Loads one native ad through an AdLoader and draws it into a container the caller supplies. load
 * runs the base load and sets up a builder with an AdCallback listener, two option objects and a
 * callback that stores the loaded ad and reports true. It then builds the AdLoader and sends the
 * request on the main thread. show only works after a successful load: it saves the event
 * listener, fills a freshly inflated layout with the ad's assets and swaps that layout into the
 * container. destroy releases the stored ad and clears it, so a later show fails with "Ad is
 * null".
 */
package app.ad

import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.vpn.ui.AppPrefs
import app.databinding.BaseNativeAdBinding
import tracking.AdTracker
import com.selnoria.fastestspeed.GApp
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import t5.am
import t5.ao
import t5.bo
import t5.ez
import t5.fz
import t5.gl
import t5.il
import t5.kl
import t5.mk
import t5.sn
import t5.tn
import t5.uk
import t5.vq
import t5.ww
import t5.yn
import y.g_2

class NativeAd : AdBase() {

    private var nativeAd: com.google.android.gms.ads.nativead.NativeAd? = null
    /**
     * Defaults to a no-op, so ad events that arrive before show has set a listener are dropped.
     */
    private var eventListener: (Int) -> Unit = IgnoreIndex

    private object IgnoreIndex : (Int) -> Unit {
        override fun invoke(p1: Int) {
        }
    }

    /**
     * resultCallback can be called with true by the loaded-ad callback below or with false by
     * AdCallback.onAdFailedToLoad.
     */
    override suspend fun load(resultCallback: (Boolean) -> Unit) {
        super.load(resultCallback)
        val app = GApp.instance
        val client: il = kl.f.b
        val builder = gl(client, app, adId, ww()).d(app, false) as am
        // Each builder step has its own try, so a RemoteException in one step does not skip the
        // steps after it.
        try {
            builder.Z2(mk(AdCallback(resultCallback, this)))
        } catch (e: RemoteException) {
            g_2.isLoggable(Log.WARN)
        }
        try {
            builder.k3(vq(4, false, -1, false, 1, null, false, 0))
        } catch (e: RemoteException) {
            g_2.isLoggable(Log.WARN)
        }
        try {
            // Keeps the loaded ad in the field that show and destroy read, then reports success.
            builder.a2(fz { ad ->
                nativeAd = ad
                resultCallback(true)
            })
        } catch (e: RemoteException) {
            g_2.isLoggable(Log.WARN)
        }
        try {
            builder.k3(vq(4, false, -1, false, 0, null, false, 0))
        } catch (e: RemoteException) {
            g_2.isLoggable(Log.WARN)
        }
        // If building from the configured builder throws, a loader built from ao(bo()) is used
        // instead, so a request is still sent.
        val adLoader = try {
            AdLoader(app, builder.b(), uk.a)
        } catch (e: RemoteException) {
            g_2.isLoggable(Log.ERROR)
            AdLoader(app, ao(bo()), uk.a)
        }
        withContext(Dispatchers.Main) {
            val requestBuilder = sn()
            requestBuilder.d.add("TEST_DEVICE_ID_PLACEHOLDER")
            val request = tn(requestBuilder)
            try {
                adLoader.loader.a0(adLoader.mapper.a(adLoader.context, request))
            } catch (e: RemoteException) {
                g_2.isLoggable(Log.ERROR)
            }
        }
    }

    override suspend fun show(v: ViewGroup, eventListener: (Int) -> Unit) {
        super.show(v, eventListener)
        // Stored before the null check, so even a failed show replaces the previous listener.
        this.eventListener = eventListener
        if (nativeAd == null) {
            AdTracker.showFailed(this, "Ad is null")
            return
        }
        withContext(Dispatchers.Main) {
            v.visibility = View.VISIBLE
            val inflater: LayoutInflater = LayoutInflater.from(v.context) // 创建LayoutInflater对象
            val binding = BaseNativeAdBinding.inflate(inflater, v, false)

            val adView = binding.root as NativeAdView
            // Copied into a local val so the smart cast works on a field that can change.
            val nativeAd = this@NativeAd.nativeAd
            if (nativeAd != null) {
                val nativeAdImpl = nativeAd as ez

                val headline: TextView = binding.headlineView
                val headlineText: String? = try {
                    nativeAdImpl.a.b()
                } catch (e: RemoteException) {
                    g_2.isLoggable(Log.ERROR)
                    null
                }
                headline.setText(headlineText)
                adView.headlineView = headline

                val body: TextView = binding.bodyView
                val bodyText: String? = try {
                    nativeAdImpl.a.g()
                } catch (e: RemoteException) {
                    g_2.isLoggable(Log.ERROR)
                    null
                }
                body.setText(bodyText)
                adView.bodyView = body

                val callToAction: TextView = binding.callToActionView
                val callToActionText: String? = try {
                    nativeAdImpl.a.k()
                } catch (e: RemoteException) {
                    g_2.isLoggable(Log.ERROR)
                    null
                }
                // A null result (including one from a caught exception) or an empty string hides
                // the button; the layout is inflated fresh on every show, so no earlier GONE
                // carries over.
                if (callToActionText.isNullOrEmpty()) {
                    callToAction.visibility = View.GONE
                } else {
                    val text: String? = try {
                        nativeAdImpl.a.k()
                    } catch (e: RemoteException) {
                        g_2.isLoggable(Log.ERROR)
                        null
                    }
                    callToAction.setText(text)
                }
                // Registered with the ad view whether or not the button is visible.
                adView.callToActionView = binding.callToActionView

                val mediaView: MediaView = binding.mediaView
                // Stays null when x() returns null or throws, and then no media content is set,
                // but the scale type is still applied.
                var mediaContent: yn? = null
                try {
                    if (nativeAdImpl.a.x() != null) {
                        mediaContent = yn(nativeAdImpl.a.x())
                    }
                } catch (e: RemoteException) {
                    g_2.isLoggable(Log.ERROR)
                }
                if (mediaContent != null) {
                    mediaView.setMediaContent(mediaContent)
                }
                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                adView.mediaView = binding.mediaView

                val icon: ImageView = binding.iconView
                // The icon is only set when both c and its drawable are non-null.
                nativeAdImpl.c?.let {
                    it.drawable?.let { drawable ->
                        icon.setImageDrawable(drawable)
                    }
                }
                adView.iconView = binding.iconView

                // Bound after every asset view is assigned. The container is then cleared, so it
                // holds only this ad's layout.
                adView.setNativeAd(nativeAd)
                v.removeAllViews()
                v.addView(binding.root)
            }
        }
    }

    override fun destroy() {
        super.destroy()
        // Local copy for the smart cast; the field is cleared afterwards even if the release call
        // threw.
        val nativeAd = nativeAd
        if (nativeAd != null) {
            try {
                (nativeAd as ez).a.p()
            } catch (e: RemoteException) {
                g_2.isLoggable(Log.ERROR)
            }
        }
        this.nativeAd = null
    }

    /**
     * Holds the NativeAd itself and reads its eventListener at event time, so a listener set by
     * show after load is still used.
     */
    private class AdCallback(
        private val resultCallback: (Boolean) -> Unit,
        private val nativeAd: NativeAd
    ) : AdListener() {

        override fun onAdFailedToLoad(adError: LoadAdError?) {
            resultCallback(false)
            // Falls back to the message "Has error" when adError is null.
            AdTracker.loadFailed(nativeAd, adError?.message ?: "Has error")
        }

        /**
         * Events reach the listener as codes: 0 for an impression, 1 for a click, 2 for a close.
         */
        override fun onAdImpression() {
            nativeAd.eventListener(0)
            AdTracker.shown(nativeAd)
        }

        override fun onAdClosed() {
            nativeAd.eventListener(2)
            AdTracker.dismissed(nativeAd)
        }

        override fun onAdClicked() {
            nativeAd.eventListener(1)
            // count ad clicks
            val mmkv = AppPrefs.prefs
            // Read, add one, then write back; a missing key counts as 0, so the first click stores
            // 1 and a stored 4 becomes 5.
            mmkv.encode("click_count", mmkv.decodeInt("click_count", 0) + 1)
        }
    }
}
