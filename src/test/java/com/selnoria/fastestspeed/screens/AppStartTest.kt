package com.selnoria.fastestspeed.screens

import android.app.NotificationChannel
import android.app.NotificationManager
import app.ad.AdManager
import app.vpn.ui.AppPrefs
import backend.Backend
import com.selnoria.fastestspeed.GApp
import com.selnoria.fastestspeed.waitFor
import com.sun.net.httpserver.HttpServer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Passes the app's requests on to the backend stand-in, holding the ad config answer until
     * released, so the config the start reads before it can be seen.
     */
    object Proxy {
        @Volatile var gate = CountDownLatch(1)
        private lateinit var server: HttpServer

        fun start(target: String) {
            server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
            server.executor = Executors.newCachedThreadPool()
            server.createContext("/") { exchange ->
                exchange.use {
                    if (it.requestURI.path == "/pop/vds") gate.await()
                    // The stand-in answers by path alone, so a plain GET passes every request on.
                    val body = URL(target + it.requestURI).readBytes()
                    it.sendResponseHeaders(200, body.size.toLong())
                    it.responseBody.write(body)
                }
            }
            server.start()
            System.setProperty("api.url", "http://localhost:${server.address.port}")
        }

        fun stop() = server.stop(0)
    }

    companion object {
        @BeforeClass @JvmStatic fun up() { Proxy.start("http://localhost:${Backend.start()}") }
        @AfterClass @JvmStatic fun down() { Proxy.stop(); Backend.stop() }
    }

    private val prefs = AppPrefs.prefs

    /** Lets the held ad config answer through and waits until the app has stored it. */
    private fun release(adInfo: String) {
        Proxy.gate.countDown()
        waitFor("ad config answer") { !prefs.decodeString("ad_info").isNullOrEmpty() && prefs.decodeString("ad_info") != adInfo }
    }

    /** Starts the app again from stored values set here (its first start read what earlier tests left). */
    private fun startAgain(adInfo: String, dailyOpen: String) {
        Proxy.gate = CountDownLatch(1)
        prefs.encode("ad_info", adInfo)
        prefs.encode("daily_open", dailyOpen)
        prefs.encode("auto_check_version", true)
        prefs.encode("locale_code", "")
        AdManager.currentAd = null
        GApp.instance.onCreate()
        waitFor("ad config") { AdManager.currentAd != null }
    }

    @Test
    fun startSetsChannelsLocaleAdConfigAndDailyReset() {
        prefs.encode("ad_info", "")
        release("") // the first start's, so that it cannot land later
        val channels = GApp.instance.getSystemService(NotificationManager::class.java)!!
        channels.createNotificationChannel(NotificationChannel("service-nat", "NAT", NotificationManager.IMPORTANCE_LOW))
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val stored = File("stubs/backend.json").readText().let { it.substring(it.indexOf("\"ad\": ") + 6, it.lastIndexOf('}')) }
            .replace("\"paging\": 30", "\"paging\": 7")
        // First open of a day, with an ad config stored.
        startAgain(stored, "2000-01-01")
        assertEquals(7, AdManager.currentAd!!.mShow)
        waitFor("daily reset") { !prefs.decodeBool("auto_check_version", true) }
        assertEquals(today, prefs.decodeString("daily_open"))
        assertEquals(setOf("service-vpn", "service-proxy", "service-transproxy", "service-subscription"),
            channels.notificationChannels.map { it.id }.toSet())
        waitFor("location answer") { !prefs.decodeString("locale_code").isNullOrEmpty() }
        val asked = Backend.requests.last { it.startsWith("location?") }.substringAfter("zeme=").substringBefore('&')
        assertEquals(asked, prefs.decodeString("locale_code"))
        release(stored)
        // Opened again the same day, with nothing stored: the built-in config, and no reset.
        startAgain("", today)
        assertEquals("ca-app-pub-0000000000000000/0000000000", AdManager.currentAd!!.contents!!.back!!.details!![0].id)
        release("")
        assertTrue(prefs.decodeBool("auto_check_version", false))
    }
}
