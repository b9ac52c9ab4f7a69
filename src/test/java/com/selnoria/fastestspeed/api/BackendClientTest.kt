/*
 * Drives the app's request classes and HttpClientHelper against the backend that WithBackend runs.
 * It checks the beans they hand back, the URLs, headers and methods they send, and what the
 * parsers do with each result code. Each test first waits until the app's own start-up requests
 * are done, so their answers cannot overwrite stored values mid-test. What goes out is seen
 * through an interceptor placed first on a copy of the app's client, while Backend.requests shows
 * what arrived.
 */
package com.selnoria.fastestspeed.api

import com.selnoria.fastestspeed.WithBackend
import android.os.Looper
import app.ad.AdManager
import app.home.VpnViewModel
import app.parsers.AdResponseHandler
import app.parsers.HostedRequest
import app.parsers.HttpClients
import app.parsers.LocaleResponseHandler
import app.parsers.LocationRequest
import app.parsers.ServerIpsHandler
import app.parsers.ServerIpsParser
import app.parsers.ServerSelectRequest
import app.parsers.ServersParser
import app.parsers.SmartServerRequest
import app.parsers.SpsRpRequest
import app.parsers.VersionParser
import app.parsers.VersionRequest
import app.util.HttpClientHelper
import app.vpn.ui.AppPrefs
import backend.Backend
import com.selnoria.fastestspeed.GApp
import com.selnoria.fastestspeed.constants.bean.AdBean
import com.selnoria.fastestspeed.constants.bean.Server
import com.selnoria.fastestspeed.constants.bean.ServerIps
import com.selnoria.fastestspeed.constants.bean.VersionBean
import com.selnoria.fastestspeed.waitFor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/** Waits until the app's three start-up requests have been answered and their answers handled. */
fun waitForStartUp() = waitFor("start-up requests") {
    // The first half checks that each start-up path reached the backend, whose entries are path
    // and query with no leading slash. The second checks that no thread is still running inside
    // HttpClientHelper, so the answers have been handled as well.
    listOf("location", "pop/vds", "hosted").all { p -> Backend.requests.any { it.startsWith("$p?") } } &&
        Thread.getAllStackTraces().keys.none { t -> t.stackTrace.any { it.className == HttpClientHelper::class.java.name } }
}

@RunWith(RobolectricTestRunner::class)
class BackendClientTest : WithBackend() {
    private val prefs = AppPrefs.prefs
    /**
     * Filled from the interceptor on whichever thread sends, and read by the test; a copy-on-write
     * list takes adds from other threads without locking.
     */
    private val sent = CopyOnWriteArrayList<Request>()
    /** The app's client, noting each request as HttpClientHelper built it. */
    private val client = HttpClients.client.newBuilder()
        .apply { interceptors().add(0, Interceptor { sent += it.request(); it.proceed(it.request()) }) }.build()

    @Before fun settle() = waitForStartUp()
    /**
     * Robolectric starts the app afresh for each test, so clearing the record makes the next
     * test's waitForStartUp wait for that start's requests rather than pass on old ones.
     */
    @After fun end() = Backend.requests.clear()

    @Test
    fun requestsComeBackAsBeans() {
        prefs.encode("token", "tok")
        // With locale_code empty, LocationRequest is expected to store the device's default
        // country.
        prefs.encode("locale_code", "")
        LocationRequest(client)
        assertEquals(Locale.getDefault().country, prefs.decodeString("locale_code"))

        prefs.encode("locale_code", "JP")
        var version: VersionBean? = null
        VersionRequest { version = it }(client)
        assertEquals(VersionBean(true, 1, "A new version is out", "Faster servers and fixes."), version)
        assertEquals("https://api.example/version?zeme=JP&balicek=${GApp.instance.packageName}&verze=1.0.1", sent.last().url.toString())
        // The at header goes out empty, while zz carries the stored token.
        assertEquals(listOf("", "tok"), listOf(sent.last().header("at"), sent.last().header("zz")))

        var ips: ServerIps? = null
        SmartServerRequest { ips = it }(client)
        assertEquals(4, ips!!.ips!!.size)
        ServerSelectRequest(3) { ips = it }(client)
        assertEquals(listOf("Tokyo" to "127.0.0.4"), ips!!.ips!!.map { it.city to it.ip })

        var servers = ArrayList<Server>()
        // The flags OR to 30, the value passed to every direct HttpClientHelper call here; the
        // expected names put each country before its cities.
        HttpClientHelper.sendGet(client, "server/list", null, false, null, null, ServersParser { servers = it }, 2 or 4 or 8 or 16)
        assertEquals(listOf("United States", "New York", "Dallas", "Japan", "Tokyo"), servers.map { it.name })

        HostedRequest("{}".toRequestBody())(client)
        assertEquals(listOf("POST", "tok"), listOf(sent.last().method, sent.last().header("zz")))
        // SpsRpRequest is called with send rather than invoked, and it is checked on the backend's
        // record; only the start and end of its query are fixed.
        SpsRpRequest("10.0.0.9", 1).send(client)
        assertTrue(Backend.requests.any { it.startsWith("sps/rp?zeme=JP&") && it.endsWith("&ip=10.0.0.9&flag=1") })
    }

    @Test
    fun failuresGiveEmptyAndNull() {
        val results = ArrayList<String>()
        val beans = ArrayList<Any?>()
        HttpClientHelper.sendGet(client, "missing", null, false, null, null, { s: String -> results += s }, 2 or 4 or 8 or 16)
        val url = System.getProperty("api.url")
        // With the backend stopped, requests to the saved address fail to connect; the finally
        // block brings it back for later tests.
        Backend.stop()
        System.setProperty("api.url", url) // the stopped backend's address
        try {
            HttpClientHelper.sendPost(client, "hosted", null, null, false, null, { s: String -> results += s }, 2 or 4 or 8 or 16)
            VersionRequest { beans += it }(client)
            SmartServerRequest { beans += it }(client)
        } finally {
            Backend.start()
        }
        // One empty string comes from the unknown path and one from the failed POST, while both
        // bean requests hand their callbacks null.
        assertEquals(listOf("", ""), results)
        assertEquals(listOf(null, null), beans)
    }

    @Test
    fun parsersMapCodes() {
        val got = ArrayList<Any?>()
        val ips = """{"ips": [{"mesto": "Tokyo", "zeme": "Japan", "heslo": "s", "m": "aes-128-gcm", "p": 1, "ip": "127.0.0.4", "ping": 0}]}"""
        // Each parser takes a JSON array of data, message and code. ServersParser hands back a
        // list, so an empty one is recorded as null to share the checks below.
        val parsers = listOf<Pair<(String) -> Unit, String>>(
            VersionParser { got += it } to """{"updated": false, "type": 3, "title": "t", "content": "c"}""",
            ServerIpsParser { got += it } to ips,
            ServerIpsHandler { got += it } to ips,
            ServersParser { got += it.ifEmpty { null } } to
                """{"free": [{"outer": {"jmeno": "Japan", "kod": "JP"}, "inners": [{"mi": 3, "fa": "Tokyo", "do": []}]}]}""")
        for ((parse, data) in parsers) {
            for (code in listOf(200, 200022, 200023, 500)) {
                got.clear()
                VpnViewModel.isConnectedLive.value = false
                AppPrefs.instance.setAdBlackList(false)
                AdManager.currentAd = AdBean(1, 1, null)
                parse("[$data, \"ok\", $code]")
                // Runs whatever the parser queued on the main looper before the state is checked.
                shadowOf(Looper.getMainLooper()).idle()
                // For example, 200 gives one bean and changes nothing, 200022 sets the connected
                // flag, 200023 stores the ad black list flag as true and clears the current ad,
                // and 500 gives only a null.
                if (code == 200) assertTrue("$parse $code", got.size == 1 && got[0] != null) else assertNull("$parse $code", got[0])
                assertEquals(code == 200022, VpnViewModel.isConnectedLive.value)
                assertEquals(code == 200023, prefs.decodeBool("ad_black_list", true))
                assertEquals(code == 200023, AdManager.currentAd == null)
            }
            got.clear()
            parse("")
            parse("<html>")
            assertEquals(listOf(null, null), got)
        }

        LocaleResponseHandler("[{\"isoCode\": \"DE\"}, \"ok\", 200]")
        LocaleResponseHandler("")
        assertEquals("DE", prefs.decodeString("locale_code"))
        AdResponseHandler("[{\"paging\": 7, \"trous\": 1}, \"ok\", 200]")
        // The paging value, 7, becomes the current ad's mShow, and the answer itself is kept in
        // ad_info in compact form.
        assertEquals(7, AdManager.currentAd!!.mShow)
        assertEquals("{\"paging\":7,\"trous\":1}", prefs.decodeString("ad_info"))
        // An empty answer clears both the current ad and ad_info.
        AdResponseHandler("")
        assertNull(AdManager.currentAd)
        assertEquals("", prefs.decodeString("ad_info"))
    }
}
