package app.start

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ad.AdManager

/**
 * End of the splash's first progress run: on to onComplete, unless it was cut short because the
 * start ad is loaded and a run of its own (AnimationEndListener) takes over.
 */
class StartAnimatorListener(
    private val viewModel: StartViewModel,
    private val onComplete: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (AdManager.getAdState("ad_start") == null || viewModel.progress.get() == 100) {
            onComplete()
        }
    }
}
