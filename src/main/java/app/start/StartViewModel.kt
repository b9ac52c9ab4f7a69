package app.start

import android.animation.ValueAnimator
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

/**
 * The splash screen's progress (0 to 100) and the animator that drives it.
 */
class StartViewModel : ViewModel() {
    @JvmField
    val progress = ObservableInt(0)

    val progressState get() = progress

    /** Set by StartActivity when the progress run starts. */
    lateinit var animator: ValueAnimator
}
