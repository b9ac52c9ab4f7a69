/*
 * Turns a JSON array reply into a ServerIps bean and passes it to the callback given at
 * construction. The callback gets null for empty input, for any code other than 200, or for a
 * parse error. Codes 200022 and 200023 run the same side effects as in the ad handler before that
 * null.
 */
package app.parsers

import app.ad.AdManager
import app.home.VpnViewModel
import app.vpn.ui.AppPrefs
import com.selnoria.fastestspeed.constants.bean.ServerIps
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

class ServerIpsHandler(
    private val callback: (ServerIps?) -> Unit
) : (String) -> Unit {
    override fun invoke(json: String) {
        try {
            if (json.isEmpty()) {
                callback(null)
            } else {
                val resultArray = JSONArray(json)
                // Reading a missing index or casting a non-Int code throws, and the catch then
                // reports null.
                val code = resultArray.get(2) as Int
                if (code == 200022) {
                    VpnViewModel.isConnectedLive.postValue(true)
                    callback(null)
                } else if (code == 200023) {
                    AdManager.currentAd = null
                    AppPrefs.instance.setAdBlackList(true)
                    callback(null)
                } else if (code != 200) {
                    callback(null)
                }
                // An error code has had its single null answer.
                if (code != 200) return
                // Reached only for code 200, so the bean is the single answer sent on success.
                val dataJObj = resultArray[0] as JSONObject
                val bean = Gson().fromJson(dataJObj.toString(), ServerIps::class.java)
                callback(bean)
            }
        } catch (e: Exception) {
            "Format result error: ${e.message}"
            callback(null)
        }
    }
}
