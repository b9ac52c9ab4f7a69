/*
 * Parses a server-IP response and answers the callback with the decoded ServerIps on status 200,
 * or with null on an empty string, any other status or any parse failure. Status 200022 also posts
 * true to the connected live value, and 200023 clears the current ad and sets the ad blacklist
 * preference, before the null answer.
 */
package app.parsers

import app.home.VpnViewModel
import app.ad.AdManager
import app.vpn.ui.AppPrefs
import com.selnoria.fastestspeed.constants.bean.ServerIps
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

class ServerIpsParser(private val callback: (ServerIps?) -> Unit) : Function1<String, Unit> {
    override fun invoke(json: String) {
        try {
            if (json.isEmpty()) {
                callback.invoke(null)
                return
            }
            // The response is an array with the payload at index 0 and the status code at index 2.
            val jsonArray = JSONArray(json)
            // A status that is not an Int throws here, and the catch answers null.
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
            // An error code has had its single null answer.
            if (status != 200) return
            // A payload that is not a JSON object throws, and the catch answers null.
            val res = jsonArray.get(0) as JSONObject
            val serverIps = Gson().fromJson(res.toString(), ServerIps::class.java)
            callback.invoke(serverIps)
        } catch (e: Exception) {
            callback.invoke(null)
        }
    }
}
