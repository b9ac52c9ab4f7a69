package app.ad

import android.app.Activity
import android.view.ViewGroup

/**
 * One ad unit of a placement, as AdManager loads and keeps it. The ad kinds override load and the
 * show form that fits them: full screen (states 0 shown, 2 dismissed, -1 failed) or native in a
 * container (0 shown, 1 clicked, 2 closed).
 */
abstract class AdBase {
    var key: String = ""
    var cacheSeconds: Int = 0
    var adId: String = ""
    var priority: Int = 0
    var loadTime: Long = 0L

    open suspend fun load(callback: (isLoad: Boolean) -> Unit) {
    }

    /** A full-screen ad shows once: its cache period ends here, so the placement loads anew. */
    open suspend fun show(activity: Activity, callback: (state: Int) -> Unit) {
        loadTime = 0L
    }

    open suspend fun show(v: ViewGroup, eventListener: (Int) -> Unit) {
    }

    /**
     * Full-screen show that ends in one callback: dismissed (2) or failed (-1). Shown (0) ends
     * nothing, since the ad is still on screen.
     */
    suspend fun showAd(activity: Activity, callback: AdResultCallback) {
        show(activity) { state ->
            when (state) {
                2 -> callback.onAdDismissed()
                -1 -> callback.onAdClose()
            }
        }
    }

    /** A released ad can't show again: its cache period ends too. */
    open fun destroy() {
        loadTime = 0L
    }
}
