/*
 * Waits for the home ad to finish loading, stores it on the activity, then shows it in the ad
 * container while tracking whether it is displayed.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import app.ad.AdManager
import com.selnoria.fastestspeed.activities.home.HomeActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NeedShowAdCoroutine(val activity: HomeActivity) {

    /**
     * Suspends the caller only until loading ends; the display runs in a separate coroutine on the
     * activity's lifecycle scope, so invoke returns right after launching it.
     */
    suspend operator fun invoke() {
        // Poll every 100 ms while the home ad is still loading
        while (AdManager.isLoading("ad_home")) {
            delay(100L)
        }
        activity.homeAd = AdManager.getAdState("ad_home")
        activity.lifecycleScope.launch {
            val ad = activity.homeAd
            if (ad != null) {
                // Callback state 1 marks the ad as showing and 0 as hidden; any other value leaves
                // the flag unchanged.
                ad.show(activity.binding.adContainer) { state ->
                    when (state) {
                        0 -> HomeActivity.adShowing = false
                        1 -> HomeActivity.adShowing = true
                    }
                }
            }
        }
    }
}
