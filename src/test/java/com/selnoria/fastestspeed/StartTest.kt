package com.selnoria.fastestspeed

import backend.Backend
import com.selnoria.fastestspeed.activities.home.HomeActivity
import com.selnoria.fastestspeed.activities.start.StartActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass @JvmStatic fun up() { Backend.start() }
        @AfterClass @JvmStatic fun down() = Backend.stop()
    }

    @Test
    fun splashRunsToHome() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup()
        waitFor("home") { shadowOf(start.get()).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
        assertTrue(start.get().isFinishing)
    }
}
