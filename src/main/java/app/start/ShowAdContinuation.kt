/*
 * Checks every 10 ms until the start activity is resumed, then shows the ad; onFinished runs only
 * for a result of -1 or 2, and other results are ignored.
 */
package app.start

import androidx.lifecycle.Lifecycle
import app.ad.AdBase
import com.selnoria.fastestspeed.activities.start.StartActivity
import kotlinx.coroutines.delay

class ShowAdContinuation(
    private val activity: StartActivity,
    private val adProvider: AdBase,
    private val onFinished: () -> Unit
) {

    suspend operator fun invoke() {
        while (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            delay(10)
        }
        adProvider.show(activity, AdResultCallback(onFinished))
    }

    class AdResultCallback(private val onComplete: () -> Unit) : (Int) -> Unit {
        override fun invoke(result: Int) {
            if (result == -1 || result == 2) {
                onComplete()
            }
        }
    }
}
