/*
 * Waits until the "ad_result" ad stops loading, stores its state in the activity's resultAd, then
 * starts showAd in the activity's lifecycleScope. NeedShowAdJob exposes this as a suspend job.
 */
package app.result

import androidx.lifecycle.lifecycleScope
import app.ad.AdManager
import com.selnoria.fastestspeed.activities.result.ResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun ResultActivity.needShowAd() {
    if (AdManager.isLoading("ad_result")) {
        while (AdManager.isLoading("ad_result")) {
            // Rechecks every 100 ms, with no time limit.
            delay(100)
        }
    }
    resultAd = AdManager.getAdState("ad_result")
    // Launched in lifecycleScope, showAd is cancelled with the activity rather than with the
    // calling coroutine.
    lifecycleScope.launch {
        showAd()
    }
}

/**
 * needShowAd as the job ResultActivity launches.
 */
class NeedShowAdJob(private val activity: ResultActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.needShowAd()
}
