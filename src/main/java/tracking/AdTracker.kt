/*
 * Writes a debug log line for each ad event, naming the ad's key and adId. On each show it also
 * raises the stored show_count by one, which the ad tests read back.
 */
package tracking

import app.ad.AdBase
import app.vpn.ui.AppPrefs
import timber.log.Timber

/**
 * Logs ad events by placement and unit, and counts shows for AdManager's show limit.
 */
object AdTracker {
    fun loaded(ad: AdBase) {
        Timber.d("ad %s %s loaded", ad.key, ad.adId)
    }

    fun loadFailed(ad: AdBase, message: String) {
        Timber.d("ad %s %s load failed: %s", ad.key, ad.adId, message)
    }

    fun shown(ad: AdBase) {
        val prefs = AppPrefs.prefs
        // The count is read with a default of 0, so the first show stores 1.
        prefs.encode("show_count", prefs.decodeInt("show_count", 0) + 1)
        Timber.d("ad %s %s shown", ad.key, ad.adId)
    }

    fun showFailed(ad: AdBase, message: String) {
        Timber.d("ad %s %s show failed: %s", ad.key, ad.adId, message)
    }

    fun dismissed(ad: AdBase) {
        Timber.d("ad %s %s dismissed", ad.key, ad.adId)
    }
}
