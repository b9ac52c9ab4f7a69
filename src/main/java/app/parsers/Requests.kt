package app.parsers

import app.util.HttpClientHelper
import com.selnoria.fastestspeed.constants.bean.ServerIps
import com.selnoria.fastestspeed.constants.bean.VersionBean
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody

// The backend calls. Each one is handed the client (HttpClientHelper.createClient) and passes the
// decoded answer to its parser. Bits 2, 4, 16 of the mask: default host, decoding on, no request block.

/** Asks where the device is; the answer's code becomes locale_code. */
object LocationRequest : (OkHttpClient) -> Unit {
    override fun invoke(client: OkHttpClient) =
        HttpClientHelper.sendGet(client, "location", null, false, null, null, LocaleResponseHandler, 2 or 4 or 8 or 16)
}

/** Asks for the ad configuration. */
object PopVdsRequest : (OkHttpClient) -> Unit {
    override fun invoke(client: OkHttpClient) =
        HttpClientHelper.sendGet(client, "pop/vds", null, false, null, null, AdResponseHandler, 2 or 4 or 8 or 16)
}

/** Reports an event; the answer is not used. */
class HostedRequest(private val body: RequestBody) : (OkHttpClient) -> Unit {
    override fun invoke(client: OkHttpClient) =
        HttpClientHelper.sendPost(client, "hosted", null, body, false, null, null, 2 or 8 or 16 or 32)
}

/** Asks whether this version is the latest. */
class VersionRequest(private val callback: (VersionBean?) -> Unit) : (OkHttpClient) -> Unit {
    override fun invoke(client: OkHttpClient) =
        HttpClientHelper.sendGet(client, "version", null, false, null, null, VersionParser(callback), 2 or 4 or 8 or 16)
}

/** Asks for the IPs of the servers the backend picks. */
class SmartServerRequest(private val callback: (ServerIps?) -> Unit) : (OkHttpClient) -> Unit {
    override fun invoke(client: OkHttpClient) =
        HttpClientHelper.sendGet(client, "server/smart", null, false, null, null, ServerIpsParser(callback), 2 or 4 or 8 or 16)
}

/** Asks for the IPs of one server. */
class ServerSelectRequest(private val id: Int, private val callback: (ServerIps?) -> Unit) : (OkHttpClient) -> Unit {
    override fun invoke(client: OkHttpClient) = HttpClientHelper.sendGet(client, "server/select", null, false,
        { url: HttpUrl.Builder -> url.addQueryParameter("id", id.toString()); Unit }, null, ServerIpsParser(callback), 2 or 4 or 16)
}

/** The heartbeat: flag 1 while connected, 0 once stopped. */
class SpsRpRequest(private val ip: String, private val flag: Int) {
    fun send(client: OkHttpClient) = HttpClientHelper.sendGet(client, "sps/rp", null, false,
        { url: HttpUrl.Builder -> url.addQueryParameter("ip", ip).addQueryParameter("flag", flag.toString()); Unit }, null, null, 2 or 4 or 16 or 32)
}
