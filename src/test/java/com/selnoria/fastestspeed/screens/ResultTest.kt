/*
 * Robolectric tests of the result screen. Each opening passes connected or not as the result_type
 * extra and stores a server IP as JSON under connect_ip before the activity is set up. The tests
 * then read the screen through its binding. The first test checks the title, icon and place text
 * for both states, and that back finishes the screen. The second loads the result ad before
 * opening and checks that its native ad is shown, then hidden once the show count reaches the ad
 * config's limit.
 */
package com.selnoria.fastestspeed.screens

import com.selnoria.fastestspeed.WithBackend
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ad.AdManager
import app.databinding.ResultBinding
import app.vpn.ui.AppPrefs
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.selnoria.fastestspeed.GApp
import com.selnoria.fastestspeed.R
import com.selnoria.fastestspeed.activities.result.ResultActivity
import com.selnoria.fastestspeed.constants.bean.Ip
import com.selnoria.fastestspeed.waitFor
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultTest : WithBackend() {
    // Activities of earlier tests stay in the process-wide list; back must find this test's screen.
    @Before fun fresh() = GApp.activities.clear()

    private fun open(connected: Boolean, city: String, country: String) = Robolectric.buildActivity(ResultActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ResultActivity::class.java).putExtra("result_type", connected)).also {
        // This runs between buildActivity and setup, so the IP is in place before the create step.
        // Only the city, country and address appear in the checks below; the key, method, port and
        // last value just fill the Ip.
        AppPrefs.prefs.encode("connect_ip", Gson().toJson(Ip(city, country, "secret", "aes-256-gcm", 8388, "127.0.0.4", 0f)))
    }.setup()

    @Test
    fun titleIconAndPlace() {
        val first = open(true, "New York", "United States")
        val connected = first.get().binding as ResultBinding
        assertEquals("Connected", connected.titleText.text.toString())
        assertEquals(R.mipmap.result_connected, shadowOf(connected.resultIcon.drawable).createdFromResId)
        assertEquals("United States-New York(127.0.0.4)", connected.messageText.text.toString())
        first.pause().stop().destroy()
        val second = open(false, "Tokyo", "Tokyo").get()
        val disconnected = second.binding as ResultBinding
        assertEquals("Disconnected", disconnected.titleText.text.toString())
        assertEquals(R.mipmap.result_disconnected, shadowOf(disconnected.resultIcon.drawable).createdFromResId)
        assertEquals("Tokyo(127.0.0.4)", disconnected.messageText.text.toString())
        disconnected.backButton.performClick()
        assertTrue(second.isFinishing)
    }

    @Test
    fun nativeAdOnceLoadedHiddenPastLimit() {
        // Polls until AdManager holds an ad config, whose mShow is the limit used below.
        waitFor("ad config") { AdManager.currentAd != null }
        // A show count of 0 keeps the ad under the limit when the screen opens.
        AppPrefs.prefs.encode("show_count", 0)
        // An ad that an earlier screen released is still kept: let it expire so a fresh one loads.
        AdManager.getAdState("ad_result")?.loadTime = 0L
        // The ad is requested before the screen opens; it can still arrive after setup, hence the
        // wait for a child view.
        AdManager.loadAd("ad_result")
        val result = open(true, "Tokyo", "Japan")
        val ad = (result.get().binding as ResultBinding).adContainer
        waitFor("result ad") { ad.childCount > 0 }
        assertEquals("Placeholder ad", ((ad.getChildAt(0) as NativeAdView).headlineView as TextView).text.toString())
        // Setting the count to exactly the limit, then pausing and resuming, makes the screen hide
        // its ad container.
        AppPrefs.prefs.encode("show_count", AdManager.currentAd!!.mShow)
        result.pause().resume()
        assertEquals(View.GONE, ad.visibility)
    }
}
