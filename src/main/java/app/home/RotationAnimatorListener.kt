/*
 * Passes each animation frame's value to one target picked at construction: a StartViewModel's
 * progress field or an ImageView's rotation.
 */
package app.home

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import app.start.StartViewModel

class RotationAnimatorListener : ValueAnimator.AnimatorUpdateListener {

    /**
     * Set by whichever constructor is used: 0 for View, 1 for StartViewModel and 2 for ImageView.
     * It selects the cast in onAnimationUpdate.
     */
    val type: Int
    val binding: Any

    constructor(binding: View) {
        type = 0
        this.binding = binding
    }

    constructor(binding: ImageView) {
        type = 2
        this.binding = binding
    }

    constructor(binding: StartViewModel) {
        type = 1
        this.binding = binding
    }

    /**
     * Type 1 expects an animator producing Int values, while the other types expect Float values
     * and set rotation.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            1 -> {
                (binding as StartViewModel).progress.set(animation.animatedValue as Int)
            }

            2 -> {
                (binding as ImageView).rotation = animation.animatedValue as Float
            }

            else -> {
                (binding as ImageView).rotation = animation.animatedValue as Float
            }
        }
    }
}
