/*
 * Parses a server-list response and answers the callback with a list of servers. An empty string,
 * any non-200 status or any parse failure gives an empty list instead. On 200 the payload is
 * decoded into Servers, and its free group is flattened into the list.
 */
package app.parsers

import app.home.VpnViewModel
import app.ad.AdManager
import app.vpn.ui.AppPrefs
import com.selnoria.fastestspeed.constants.bean.Server
import com.selnoria.fastestspeed.constants.bean.Servers
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

class ServersParser(private val callback: (ArrayList<Server>) -> Unit) : Function1<String, Unit> {
    override fun invoke(json: String) {
        try {
            if (json.isEmpty()) {
                callback.invoke(ArrayList())
                return
            }
            // The response is an array with the payload at index 0 and the status code at index 2.
            val jsonArray = JSONArray(json)
            // A non-Int status throws, and the catch answers with an empty list.
            val status = jsonArray.get(2) as Int
            when (status) {
                200 -> {}
                200022 -> {
                    VpnViewModel.isConnectedLive.postValue(true)
                    callback.invoke(ArrayList())
                }
                200023 -> {
                    AdManager.currentAd = null
                    AppPrefs.instance.setAdBlackList(true)
                    callback.invoke(ArrayList())
                }
                else -> {
                    callback.invoke(ArrayList())
                }
            }
            // An error code has had its single answer.
            if (status != 200) return
            val res = jsonArray.get(0) as JSONObject
            // flattenServers fills this list in place, and the list is then passed to the
            // callback.
            val list = ArrayList<Server>()
            val servers: Servers? = Gson().fromJson(res.toString(), Servers::class.java)
            // If Gson yields null, the list stays empty and is still delivered.
            servers?.let { s ->
                ServerSelector.flattenServers(s.getFree(), list, false)
            }
            callback.invoke(list)
        } catch (e: Exception) {
            callback.invoke(ArrayList())
        }
    }
}
