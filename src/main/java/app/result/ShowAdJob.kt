/*
 * Shows the stored resultAd into the activity's ad container and clears adLoadPending when the
 * callback passes 0. With a null resultAd nothing is shown and the flag keeps its value.
 */
package app.result

import com.selnoria.fastestspeed.activities.result.ResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ResultActivity.showAd() {
    resultAd?.show(binding.adContainer) {
        if (it == 0) {
            adLoadPending = false
        }
    }
}

/**
 * showAd as the job ResultActivity launches.
 */
class ShowAdJob(private val activity: ResultActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.showAd()
}
