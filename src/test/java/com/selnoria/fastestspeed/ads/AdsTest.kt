/*
 * Tests AdManager with a fixed ad config: the order units are tried in, caching and the limits on
 * loading, showing open, interstitial and native ads, and storing the backend's config for the
 * next start. Timber output is captured in log, so the AdTracker lines can be checked. clean()
 * empties AdManager's private maps and the counters before each test, and end() clears Backend's
 * request log and the failing unit ids.
 */
package com.selnoria.fastestspeed.ads

import com.selnoria.fastestspeed.WithBackend
import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import app.ad.AdManager
import app.ad.AdResultCallback
import app.ad.OpenAd
import app.parsers.PopVdsRequest
import app.util.HttpClientHelper
import app.vpn.ui.AppPrefs
import backend.Backend
import com.google.android.gms.ads.internal.AdService
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.selnoria.fastestspeed.GApp
import com.selnoria.fastestspeed.api.waitForStartUp
import com.selnoria.fastestspeed.constants.bean.AdBean
import com.selnoria.fastestspeed.waitFor
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AdsTest : WithBackend() {
    private val prefs = AppPrefs.prefs
    /**
     * Messages Timber logs during one test, written from ad threads, so a copy-on-write list is
     * used.
     */
    private val log = CopyOnWriteArrayList<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { log += message }
    }
    /**
     * Config for three placements; ad_back_home has three interstitial units whose init values are
     * 1, 3 and 2.
     */
    private val config = Gson().fromJson("""{"paging": 5, "trous": 2, "cav": {
        "ad_start": {"glanc": [{"ba": "open", "colle": 60, "laund": "open1", "init": 1}]},
        "ad_home": {"glanc": [{"ba": "native", "colle": 60, "laund": "native1", "init": 1}]},
        "ad_back_home": {"glanc": [{"ba": "interstitial", "colle": 60, "laund": "u1", "init": 1},
            {"ba": "interstitial", "colle": 60, "laund": "u3", "init": 3},
            {"ba": "interstitial", "colle": 60, "laund": "u2", "init": 2}]}}}""", AdBean::class.java)

    /** Loads with this test's config. */
    private fun load(placement: String) {
        // Set before each load because a test clears currentAd to check the no-config case.
        AdManager.currentAd = config
        AdManager.loadAd(placement)
    }

    @Before
    fun clean() {
        // Lets the app's start-up requests finish, so they cannot load ads or reset the counters
        // mid-test.
        waitForStartUp()
        // AdManager outlives each test's app: forget ads loaded (or left loading) by earlier tests.
        for (name in listOf("adStates", "loadingFlags"))
            (AdManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(AdManager) as MutableMap<*, *>).clear()
        prefs.encode("show_count", 0)
        prefs.encode("click_count", 0)
        Timber.plant(tree)
    }

    @After
    fun end() {
        Timber.uproot(tree)
        Backend.requests.clear()
        AdService.failingAdUnitIds.clear()
    }

    @Test
    fun unitsByPriorityCachedAndLimited() {
        val p = "ad_back_home"
        // Unit u3 fails its load with No fill. The log then shows u3 tried first and u2 loaded
        // next, and u1, with the lowest init, is never tried.
        AdService.failingAdUnitIds += "u3"
        // An unknown placement loads nothing and logs nothing, as the two-line log below shows.
        load("ad_unknown")
        load(p)
        load(p) // while loading: no second load
        waitFor("ad") { AdManager.getAdState(p) != null && !AdManager.isLoading(p) }
        val ad = AdManager.getAdState(p)!!
        assertEquals("u2", ad.adId)
        assertEquals(listOf("ad $p u3 load failed: No fill.", "ad $p u2 loaded"), log.filter { it.startsWith("ad ") })

        load(p) // cached
        assertSame(ad, AdManager.getAdState(p))
        // Moves the load time back 61 s, past the cache period, so later loads are not held back
        // by the cache.
        ad.loadTime -= 61_000 // cache period over
        // Each of show_count 5, click_count 2 and a missing config blocks the load, and the stale
        // ad stays in place.
        prefs.encode("show_count", 5)
        load(p)
        prefs.encode("show_count", 0)
        prefs.encode("click_count", 2)
        load(p)
        prefs.encode("click_count", 0)
        AdManager.currentAd = null
        AdManager.loadAd(p)
        assertSame("past a limit or without config nothing loads", ad, AdManager.getAdState(p))

        load(p)
        // With no limit reached, the stale ad is dropped at once and a new load begins.
        assertNull(AdManager.getAdState(p))
        waitFor("reload") { AdManager.getAdState(p) != null && !AdManager.isLoading(p) }
        assertNotSame(ad, AdManager.getAdState(p))
        assertEquals("u2", AdManager.getAdState(p)!!.adId)
    }

    @Test
    fun fullScreenAndNativeShows() {
        val placements = listOf("ad_start", "ad_back_home", "ad_home")
        placements.forEach { load(it) }
        waitFor("ads") { placements.all { AdManager.getAdState(it) != null } }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val states = CopyOnWriteArrayList<Int>()
        val open = AdManager.getAdState("ad_start")!!
        assertTrue(open is OpenAd)
        // Shows run in coroutines; the callback gets 0 when shown and 2 when dismissed.
        GlobalScope.launch { open.show(activity) { states += it } }
        waitFor("open ad shown, dismissed") { states == listOf(0, 2) }

        val ends = CopyOnWriteArrayList<String>()
        val callback = object : AdResultCallback {
            override fun onAdClose() { ends += "failed" }
            override fun onAdDismissed() { ends += "dismissed" }
            override fun onCompleted() { ends += "completed" }
        }
        val interstitial = AdManager.getAdState("ad_back_home")!!
        // The second show of the same interstitial fails, because the ad was already used.
        GlobalScope.launch { interstitial.showAd(activity, callback); interstitial.showAd(activity, callback) }
        waitFor("interstitial dismissed, then failed once used") { ends == listOf("dismissed", "failed") }

        val container = FrameLayout(activity)
        val events = CopyOnWriteArrayList<Int>()
        GlobalScope.launch { AdManager.getAdState("ad_home")!!.show(container) { events += it } }
        waitFor("native shown") { events.contains(0) }
        val view = container.getChildAt(0) as NativeAdView
        assertEquals("Placeholder ad", (view.headlineView as TextView).text.toString())
        assertEquals("Open", (view.callToActionView as TextView).text.toString())
        view.callToActionView.performClick()
        // 0 when shown, then 1 for the click on the call-to-action view.
        assertEquals(listOf(0, 1), events)
        // Three shows (open, interstitial, native) and one click.
        assertEquals(3, prefs.decodeInt("show_count", 0))
        assertEquals(1, prefs.decodeInt("click_count", 0))
    }

    @Test
    fun backendConfigStoredAndUsedAtNextStart() {
        // The ad config the stub data serves, which ad_info must hold after a fetch.
        val served = Gson().fromJson(JSONObject(File("stubs/backend.json").readText()).getJSONObject("ad").toString(), AdBean::class.java)
        prefs.encode("ad_info", "")
        HttpClientHelper.createClient(PopVdsRequest)
        assertEquals(served, Gson().fromJson(prefs.decodeString("ad_info"), AdBean::class.java))

        // Next start: the ad config answer is held back, so only the stored ad_info can give the config.
        val gate = CountDownLatch(1)
        val held = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            // Every request gets 404, but the pop/vds request first waits on the latch, so its
            // answer arrives only after the check.
            createContext("/") { ex -> if (ex.requestURI.path.endsWith("pop/vds")) gate.await(); ex.sendResponseHeaders(404, -1); ex.close() }
            executor = Executors.newCachedThreadPool()
            start()
        }
        val url = System.getProperty("api.url")
        System.setProperty("api.url", "http://localhost:${held.address.port}")
        try {
            AdManager.currentAd = null
            // Runs start-up again against the holding server, so the stored ad_info is the only
            // source of the config.
            GApp.instance.onCreate()
            waitFor("stored config in use") { AdManager.currentAd != null }
            assertEquals(served, AdManager.currentAd)
        } finally {
            // Releasing the latch lets the held 404 through; the app then empties ad_info, which
            // the next wait checks before the server stops and api.url is restored.
            gate.countDown()
            waitFor("failed answer handled") { prefs.decodeString("ad_info") == "" }
            held.stop(0)
            System.setProperty("api.url", url)
        }
    }
}
