package app.start

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.viewModelScope
import app.ad.AdBase
import com.selnoria.fastestspeed.GApp
import com.selnoria.fastestspeed.activities.start.StartActivity
import kotlinx.coroutines.launch

/**
 * End of the short run to 100 once the start ad is loaded: shows the ad when the splash is resumed,
 * then goes on to onComplete.
 */
class AnimationEndListener(
    private val viewModel: StartViewModel,
    private val onComplete: () -> Unit,
    private val adState: AdBase
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val activity = GApp.findActivity(StartActivity::class.java) ?: return onComplete()
        viewModel.viewModelScope.launch { ShowAdContinuation(activity, adState, onComplete)() }
    }
}
