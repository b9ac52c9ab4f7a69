/*
 * Loads and caches one ad per placement key, using the configuration in currentAd. loadAd returns
 * early when the show or click limit is reached, a load is already running, or a cached ad is
 * still fresh. Otherwise it sorts that placement's details by priority and launches a coroutine
 * that tries them one at a time. A successful load goes into adStates with its load time, where
 * getAdState reads it, and loadingFlags stays true from before the launch until the attempts end.
 */
package app.ad

import app.vpn.ui.AppPrefs
import com.selnoria.fastestspeed.constants.bean.AdBean
import com.selnoria.fastestspeed.constants.bean.AdDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AdManager {
    /**
     * Last loaded ad per placement, set to null once expired; it is written from load callbacks
     * and read by getAdState, hence the synchronized map.
     */
    private val adStates = Collections.synchronizedMap(HashMap<String, AdBase?>())
    private val loadingFlags = Collections.synchronizedMap(HashMap<String, Boolean>())
    var currentAd: AdBean? = null

    val isShowLimitReached: Boolean
        get() {
            val prefs = AppPrefs.prefs
            val showCount = prefs.decodeInt("show_count", 0)
            val clickCount = prefs.decodeInt("click_count", 0)
            // With no currentAd both limits are 0, so the limit counts as reached and loadAd does
            // nothing; otherwise a show count at or above mShow, or a click count at or above
            // mClick, blocks loading.
            return if (showCount >= (currentAd?.mShow ?: 0)) {
                true
            } else {
                clickCount >= (currentAd?.mClick ?: 0)
            }
        }

    fun loadAd(placement: String) {
        if (isShowLimitReached) return
        if (isLoading(placement)) return

        val existingAd = adStates[placement]
        if (existingAd != null) {
            val currentTime = System.currentTimeMillis()
            // A cached ad is still valid for its cache period
            if (currentTime - existingAd.loadTime < existingAd.cacheSeconds * 1000L) {
                return
            }
            // The expired entry is dropped, so getAdState returns null until a fresh ad loads.
            adStates[placement] = null
        }

        // An unknown placement gives null and ends the call before any loading flag is set.
        val details: List<AdDetail>? = when (placement) {
            "ad_start" -> currentAd?.contents?.start?.details
            "ad_home" -> currentAd?.contents?.home?.details
            "ad_back_home" -> currentAd?.contents?.back?.details
            "ad_result" -> currentAd?.contents?.result?.details
            "ad_connect" -> currentAd?.contents?.connect?.details
            else -> null
        }

        if (details == null || details.isEmpty()) return

        // Sorts the configured list in place, highest priority first; for example, priorities 1,
        // 3, 2 become 3, 2, 1.
        Collections.sort(details, AdPriorityComparator())
        // Marked before the launch, so a caller that checks isLoading right after sees the load.
        loadingFlags[placement] = true
        GlobalScope.launch {
            loadAllAds(placement, details)
        }
    }

    fun getAdState(placement: String?): AdBase? {
        return adStates[placement]
    }

    fun isLoading(placement: String?): Boolean {
        val isLoading = loadingFlags[placement]
        return isLoading ?: false
    }

    // Tries each detail in priority order until one ad loads
    private suspend fun CoroutineScope.loadAllAds(placement: String, details: List<AdDetail>) {
        loadingFlags[placement] = true
        for (detail in ArrayList(details)) {
            val loaded = suspendCoroutine<Boolean> { continuation ->
                launch {
                    loadAdDetail(detail, placement, continuation)
                }
            }
            // A success stops the loop, and a failure moves on to the next detail; if every detail
            // fails, the placement keeps no ad.
            if (loaded) {
                break
            }
        }
        loadingFlags[placement] = false
    }

    /**
     * "open" builds an OpenAd, "native" a NativeAd, and any other format an InterstitialAd; the
     * load result resumes the loop waiting in loadAllAds.
     */
    private suspend fun loadAdDetail(detail: AdDetail, placement: String, continuation: Continuation<Boolean>) {
        var adBase: AdBase
        when (detail.format) {
            "open" -> adBase = OpenAd()
            "native" -> adBase = NativeAd()
            else -> adBase = InterstitialAd()
        }
        adBase.key = placement
        adBase.cacheSeconds = detail.cache
        adBase.adId = detail.id
        adBase.priority = detail.priority

        adBase.load(object : (Boolean) -> Unit {
            override fun invoke(success: Boolean) {
                if (success) {
                    // loadAd's cache check measures from this time; for example, a cache of 60
                    // keeps the ad fresh for 60,000 ms.
                    adBase.loadTime = System.currentTimeMillis()
                    adStates[placement] = adBase
                }
                continuation.resume(success)
            }
        })
    }

    private class AdPriorityComparator : Comparator<AdDetail> {
        override fun compare(ad1: AdDetail, ad2: AdDetail): Int {
            return compareValues(ad2.priority, ad1.priority)
        }
    }
}
