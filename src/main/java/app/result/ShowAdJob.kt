package app.result

import com.selnoria.fastestspeed.activities.result.ResultActivity

suspend fun ResultActivity.showAd() {
    resultAd?.showIn(binding.ad) {
        // Only result code 0 clears adLoadPending; other codes leave it unchanged.
        if (it == 0) {
            adLoadPending = false
        }
    }
}
