/*
 * Parses the ad config reply, a JSON array with an Int status code at index 2 and the data object
 * at index 0. It writes the outcome to AdManager.currentAd and to the stored ad info in AppPrefs
 * together. Empty input, any code other than 200, or any parse error clears both. Code 200023 also
 * sets the black-list flag, and 200022 posts true to VpnViewModel.isConnectedLive.
 */
package app.parsers

import app.ad.AdManager
import app.home.VpnViewModel
import app.vpn.ui.AppPrefs
import com.selnoria.fastestspeed.constants.bean.AdBean
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

object AdResponseHandler : (String) -> Unit {
    override fun invoke(json: String) {
        try {
            if (json.isEmpty()) {
                AdManager.currentAd = null
                AppPrefs.instance.setAdInfo(null)
            } else {
                val resultArray = JSONArray(json)
                // A code that is not an Int fails this cast. The catch below then clears the ad.
                val code = resultArray.get(2) as Int
                if (code == 200022) {
                    VpnViewModel.isConnectedLive.postValue(true)
                    AdManager.currentAd = null
                    AppPrefs.instance.setAdInfo(null)
                } else if (code == 200023) {
                    AdManager.currentAd = null
                    AppPrefs.instance.setAdBlackList(true)
                    AdManager.currentAd = null
                    AppPrefs.instance.setAdInfo(null)
                } else if (code != 200) {
                    AdManager.currentAd = null
                    AppPrefs.instance.setAdInfo(null)
                }
                // An error code keeps the ad config cleared.
                if (code != 200) return
                val dataJObj = resultArray[0] as JSONObject
                val bean = Gson().fromJson(dataJObj.toString(), AdBean::class.java)
                // Only a non-null bean resets the black-list flag set by code 200023. The bean is
                // written to both stores either way.
                if (bean != null) {
                    AppPrefs.instance.setAdBlackList(false)
                }
                AdManager.currentAd = bean
                AppPrefs.instance.setAdInfo(bean)
            }
        } catch (e: Exception) {
            "Format result error: ${e.message}"
            AdManager.currentAd = null
            AppPrefs.instance.setAdInfo(null)
        }
    }
}
