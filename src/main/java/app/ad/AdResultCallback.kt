package app.ad

/**
 * How a full-screen ad step ended; AdBase.showAd calls one of these once.
 */
interface AdResultCallback {
    /** The ad closed without being shown (state -1). */
    fun onAdClose()

    /** The ad was shown and dismissed (state 2). */
    fun onAdDismissed()

    /** The step ended with no ad to show. */
    fun onCompleted()
}
