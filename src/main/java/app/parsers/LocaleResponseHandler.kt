/*
 * Reads a locale code from a JSON array reply and saves it under "locale_code" in AppPrefs. No
 * code leads to an early return here. Index 0 is parsed for every code, after the side effects of
 * 200022 or 200023 run. Empty input and parse errors change nothing.
 */
package app.parsers

import app.ad.AdManager
import app.home.VpnViewModel
import app.vpn.ui.AppPrefs
import com.selnoria.fastestspeed.constants.bean.LocaleBean
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

object LocaleResponseHandler : (String) -> Unit {
    override fun invoke(json: String) {
        try {
            if (json.isNotEmpty()) {
                val resultArray = JSONArray(json)
                val code = resultArray.get(2) as Int
                when (code) {
                    200022 -> {
                        VpnViewModel.isConnectedLive.postValue(true)
                    }
                    200023 -> {
                        // Code 200023 drops the in-memory ad and sets the black-list flag. Unlike
                        // the ad handler, it leaves the stored ad info in place.
                        AdManager.currentAd = null
                        AppPrefs.instance.setAdBlackList(true)
                    }
                }
                val dataJObj = resultArray[0] as JSONObject
                val bean = Gson().fromJson(dataJObj.toString(), LocaleBean::class.java)
                bean?.let { AppPrefs.instance.prefs.putString("locale_code", it.code) }
            }
        } catch (e: Exception) {
            "Format result error: ${e.message}"
        }
    }
}
