package com.selnoria.fastestspeed

import android.widget.TextView
import app.vpn.ui.AppPrefs
import backend.Backend
import com.github.shadowsocks.bg.a_2
import com.selnoria.fastestspeed.activities.home.HomeActivity
import com.selnoria.fastestspeed.activities.result.ResultActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        @BeforeClass @JvmStatic fun up() { Backend.start() }
        @AfterClass @JvmStatic fun down() = Backend.stop()
    }

    @Test
    fun connectThenResult() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val vm = home.get().viewModel
        assertEquals(a_2.Stopped, vm.connectionState.get())
        assertEquals("Smart", home.get().binding.serverNameText.text.toString())
        home.get().binding.root.findViewWithTag<android.view.View>("x")
        vm.connectVpn()
        waitFor("connected") { vm.connectionState.get() == a_2.Connected }
        waitFor("result") { shadowOf(home.get()).peekNextStartedActivity()?.component?.className == ResultActivity::class.java.name }
        println("connect ip " + AppPrefs.instance.connectIp + " requests " + Backend.requests)
    }
}
