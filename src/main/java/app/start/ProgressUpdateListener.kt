/*
 * Copies each animation frame's value into the start screen's progress. Once the start ad has
 * loaded, it swaps the animator for a short run to 100 whose end listener receives the ad and
 * onComplete.
 */
package app.start

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import app.ad.AdManager
import app.home.RotationAnimatorListener
import app.start.StartViewModel

class ProgressUpdateListener(
    private val viewModel: StartViewModel,
    private val onComplete: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val progress = valueAnimator.animatedValue as Int
        viewModel.progressState.set(progress)

        val adState = AdManager.getAdState("ad_start")
        if (adState == null) return

        viewModel.animator.cancel()

        val duration = viewModel.animator.duration
        val currentProgress = viewModel.progressState.get()
        val remaining = 100 - currentProgress
        // For example, a 10,000 ms animator at progress 30 leaves 70, which gives 7,000 ms and is
        // capped to 500; at 97 it gives 300 ms.
        var animationDuration = (remaining / 100.0f) * duration

        // Finish the remaining progress quickly once the start ad is ready
        if (animationDuration > 500.0f) {
            animationDuration = 500.0f
        }

        if (currentProgress != 100) {
            val newAnimator = ValueAnimator.ofInt(currentProgress, 100)
            newAnimator.duration = animationDuration.toLong()
            newAnimator.interpolator = LinearInterpolator()
            // The replacement animator does not carry this listener, so the swap happens only
            // once.
            newAnimator.addUpdateListener(RotationAnimatorListener(viewModel))
            newAnimator.addListener(AnimationEndListener(viewModel, onComplete, adState))
            viewModel.animator = newAnimator
            newAnimator.start()
        }
    }
}
