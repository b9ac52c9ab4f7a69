/*
 * Parses a version-check response and answers the callback with the decoded VersionBean on status
 * 200, or with null on an empty string, another status or any parse failure. Status 200022 also
 * posts true to the connected live value, and 200023 clears the current ad and sets the ad
 * blacklist preference.
 */
package app.parsers

import app.home.VpnViewModel
import app.ad.AdManager
import app.vpn.ui.AppPrefs
import com.selnoria.fastestspeed.constants.bean.VersionBean
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

class VersionParser(private val callback: (VersionBean?) -> Unit) : Function1<String, Unit> {
    override fun invoke(json: String) {
        try {
            if (json.isEmpty()) {
                callback.invoke(null)
                return
            }
            // The response is an array with the payload at index 0 and the status code at index 2.
            val jsonArray = JSONArray(json)
            // Example: a status of 200023 clears the ad, answers null and then returns at the
            // check below.
            val status = jsonArray.get(2) as Int
            when (status) {
                200 -> {}
                200022 -> {
                    VpnViewModel.isConnectedLive.postValue(true)
                    callback.invoke(null)
                }
                200023 -> {
                    AdManager.currentAd = null
                    AppPrefs.instance.setAdBlackList(true)
                    callback.invoke(null)
                }
                else -> {
                    callback.invoke(null)
                }
            }
            // An error code has had its single answer.
            if (status != 200) return
            val res = jsonArray.get(0) as JSONObject
            val versionBean = Gson().fromJson(res.toString(), VersionBean::class.java)
            callback.invoke(versionBean)
        } catch (e: Exception) {
            // Covers malformed JSON, arrays that are too short and wrong types.
            callback.invoke(null)
        }
    }
}
