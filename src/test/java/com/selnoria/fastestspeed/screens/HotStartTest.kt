/*
 * Checks the hot start. A web screen sits below while a start screen and an ad screen are open.
 * Sending the app to the background closes the start and ad screens after about three seconds.
 * Bringing the web screen back starts StartActivity marked hot_start, which closes by itself and
 * keeps GApp.hotStart set until it is destroyed.
 */
package com.selnoria.fastestspeed.screens

import com.selnoria.fastestspeed.WithBackend
import com.google.android.gms.ads.AdActivity
import com.selnoria.fastestspeed.GApp
import com.selnoria.fastestspeed.activities.start.StartActivity
import com.selnoria.fastestspeed.activities.web.WebActivity
import com.selnoria.fastestspeed.waitFor
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotStartTest : WithBackend() {
    @Test
    fun afterThreeSecondsInBackgroundStartAgain() {
        // Clears app-wide state that earlier tests may have left.
        GApp.activities.clear()
        GApp.hotStart = false
        val below = Robolectric.buildActivity(WebActivity::class.java).setup()
        val splash = Robolectric.buildActivity(StartActivity::class.java).create()
        val ad = Robolectric.buildActivity(AdActivity::class.java).create()
        below.pause().stop()
        assertFalse(splash.get().isFinishing)
        // In background the 3 s wait runs on its own clock, not on the main looper.
        val end = System.currentTimeMillis() + 20_000
        // Real time is polled every 50 ms, and the test fails after 20 s.
        while (!splash.get().isFinishing || !ad.get().isFinishing) {
            check(System.currentTimeMillis() < end) { "start and ad screens not closed" }
            Thread.sleep(50)
        }
        assertFalse(below.get().isFinishing)
        splash.destroy()
        ad.destroy()
        below.restart().resume()
        val intent = shadowOf(below.get()).nextStartedActivity
        assertEquals(StartActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("hot_start", false))
        val hot = Robolectric.buildActivity(StartActivity::class.java, intent).setup()
        waitFor("hot splash done") { hot.get().isFinishing }
        // The hot start screen closes without opening any other screen.
        assertNull(shadowOf(hot.get()).nextStartedActivity)
        assertTrue(GApp.hotStart)
        hot.pause().stop().destroy()
        assertFalse(GApp.hotStart)
    }
}
