/*
 * Shows the "ad_back_home" ad over ServerActivity when one exists and backAdShown is false, then
 * finishes the activity. The ad callback and the no-ad path both go through doResult. doResult
 * polls on the main thread until the activity is resumed, then passes backAdShown to
 * ActivityUtils.finishActivity.
 */
package app.server

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.AdManager
import app.util.ActivityUtils
import com.selnoria.fastestspeed.GApp
import com.selnoria.fastestspeed.activities.server.ServerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ServerViewModel:ViewModel() {
    /**
     * When set, showBackAd skips the ad; it is also passed on to finishActivity.
     */
    @JvmField
    var backAdShown = false

    fun doResult(activity:ServerActivity){
        viewModelScope.launch(Dispatchers.Main) {
            // Polls every 20 ms until the activity is resumed and GApp.hotStart is false.
            while (activity.lifecycle.currentState != Lifecycle.State.RESUMED || GApp.hotStart){
                // A destroyed instance never resumes.
                if (activity.isDestroyed) return@launch
                delay(20)
            }
            ActivityUtils.finishActivity(ServerActivity::class.java,backAdShown)
        }
    }
    fun showBackAd() {
        val backAd = AdManager.getAdState("ad_back_home")
        val activity = GApp.findActivity(ServerActivity::class.java)
        // Without a ServerActivity, neither the ad nor doResult runs.
        activity ?: return
        if (backAd != null && !backAdShown){
            viewModelScope.launch {
                // Only callback values -1 and 2 lead to doResult; any other value leaves the
                // activity open.
                backAd.show(activity){ success ->
                    if (success == -1 || success == 2){
                        doResult(activity)
                    }
                }
            }
        }else{
            doResult(activity)
        }
    }
}
