/*
 * Checks the start screen's path: once the ad config is in, StartActivity shows the start ad and
 * then opens HomeActivity and finishes. The show count is cleared first, so a count of 1
 * afterwards proves exactly one ad show.
 */
package com.selnoria.fastestspeed

import app.ad.AdManager
import app.vpn.ui.AppPrefs
import com.selnoria.fastestspeed.activities.home.HomeActivity
import com.selnoria.fastestspeed.activities.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : WithBackend() {
    @Test
    fun startAdShowsThenHome() {
        // Process-wide state earlier tests may have left: their screens, shows, a start ad already shown.
        GApp.activities.clear()
        AppPrefs.prefs.encode("show_count", 0)
        // The start ad can only load once a config is present.
        waitFor("ad config") { AdManager.currentAd != null }
        // Load time 0 makes any start ad left by earlier tests stale, so a fresh one loads.
        AdManager.getAdState("ad_start")?.loadTime = 0L
        val start = Robolectric.buildActivity(StartActivity::class.java).setup()
        waitFor("home") { shadowOf(start.get()).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
        assertEquals(1, AppPrefs.prefs.decodeInt("show_count", 0))
        assertTrue(start.get().isFinishing)
    }
}
