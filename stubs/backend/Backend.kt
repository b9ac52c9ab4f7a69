// Stand-in for the app's backend API (host api.example), which can't be reached here: a small
// HTTP server on this machine that answers the app's requests from stubs/backend.json, encoded
// the way HttpClientHelper.handleResponse decodes them.
package backend

import app.vpn.ui.CountryFlags
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

object Backend {
    private var server: HttpServer? = null
    private var data = JSONObject()

    /** The code every answer carries (200, or 200022 / 200023 to try the app's other branches). */
    @Volatile
    var code = 200

    /** Path and query of each request answered, oldest first. */
    val requests = CopyOnWriteArrayList<String>()

    /**
     * Starts the server on a free port of this machine and points the app at it (api.url).
     * Returns the port.
     */
    @JvmStatic
    @JvmOverloads
    fun start(dataFile: File = File("stubs/backend.json")): Int {
        stop()
        data = JSONObject(dataFile.readText())
        code = 200
        requests.clear()
        val http = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        http.start()
        server = http
        System.setProperty("api.url", "http://localhost:${http.address.port}")
        return http.address.port
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty("api.url")
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        requests += path + "?" + (exchange.requestURI.rawQuery ?: "")
        exchange.requestBody.readBytes()
        val body: Any = when (path) {
            "location" -> JSONObject().put("isoCode", query["zeme"] ?: "")
            "pop/vds" -> data.getJSONObject("ad")
            "version" -> version(query["verze"] ?: "")
            "server/list" -> JSONObject().put("free", groups())
            "server/smart" -> ips(allServers())
            "server/select" -> ips(allServers().filter { it.getInt("id").toString() == query["id"] })
            "hosted", "sps/rp" -> JSONObject()
            else -> {
                exchange.sendResponseHeaders(404, -1)
                return
            }
        }
        val bytes = encode(JSONArray().put(body).put("ok").put(code).toString()).toByteArray()
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The latest version's answer: updated when the asked version is not older. */
    private fun version(asked: String): JSONObject {
        val latest = data.getJSONObject("latest")
        val a = asked.split(".").map { it.toIntOrNull() ?: 0 }
        val l = latest.getString("version").split(".").map { it.toIntOrNull() ?: 0 }
        val cmp = (0 until maxOf(a.size, l.size)).map { a.getOrElse(it) { 0 } - l.getOrElse(it) { 0 } }
            .firstOrNull { it != 0 } ?: 0
        return JSONObject().put("updated", cmp >= 0).put("type", latest.getInt("type"))
            .put("title", latest.getString("title")).put("content", latest.getString("content"))
    }

    private fun groupList() = data.getJSONArray("groups").let { g -> (0 until g.length()).map { g.getJSONObject(it) } }

    private fun allServers() = groupList().flatMap { group ->
        val s = group.getJSONArray("servers")
        (0 until s.length()).map { s.getJSONObject(it).put("group", group.getString("name")) }
    }

    /** The groups as the server list shows them: name, code and each server with its IPs. */
    private fun groups() = JSONArray(groupList().map { group ->
        val s = group.getJSONArray("servers")
        JSONObject().put("outer", JSONObject().put("jmeno", group.getString("name")).put("kod", group.getString("code")))
            .put("inners", JSONArray((0 until s.length()).map { s.getJSONObject(it) }.map { server ->
                val ips = server.getJSONArray("ips")
                JSONObject().put("mi", server.getInt("id")).put("fa", server.getString("name"))
                    .put("do", JSONArray((0 until ips.length()).map { ips.getJSONObject(it).getString("ip") }))
                    .put("code", group.getString("code")).put("show", false).put("vip", false)
            }))
    })

    /** Every IP of the given servers, with the server's city and group. */
    private fun ips(servers: List<JSONObject>) = JSONObject().put("ips", JSONArray(servers.flatMap { server ->
        val ips = server.getJSONArray("ips")
        (0 until ips.length()).map { ips.getJSONObject(it) }.map { ip ->
            JSONObject().put("mesto", server.getString("name")).put("zeme", server.getString("group"))
                .put("heslo", ip.getString("password")).put("m", ip.getString("method"))
                .put("p", ip.getInt("port")).put("ip", ip.getString("ip")).put("ping", 0)
        }
    }))

    /** Base64, each character replaced by the one at its index in the substituted alphabet, Base64. */
    @JvmStatic
    fun encode(json: String): String {
        val inner = Base64.getEncoder().encodeToString(json.toByteArray())
        val substituted = inner.map { CountryFlags.decodeAlphabet[CountryFlags.encodeAlphabet.indexOf(it)] }.joinToString("")
        return Base64.getEncoder().encodeToString(substituted.toByteArray())
    }
}
