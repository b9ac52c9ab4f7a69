/*
 * Robolectric tests of the server list against the local backend: groups and their servers,
 * picking a server, the smart button and back. fresh clears process-wide state that one test could
 * leave for the next. open expires any kept back ad and waits until both the server rows and a
 * back ad are loaded. row waits until the list has laid out a row. closed waits for the screen to
 * finish, reads its result code and only then destroys it. Back-ad shows are counted through the
 * show_count pref, read by shows.
 */
package com.selnoria.fastestspeed.screens

import com.selnoria.fastestspeed.WithBackend
import android.app.Activity
import app.ad.AdManager
import app.databinding.InnerServerItemBinding
import app.databinding.OuterServerItemBinding
import app.home.VpnViewModel
import app.server.ServerAdapter
import app.vpn.ui.AppPrefs
import com.selnoria.fastestspeed.GApp
import com.selnoria.fastestspeed.R
import com.selnoria.fastestspeed.activities.server.ServerActivity
import com.selnoria.fastestspeed.constants.bean.SelectServer
import com.selnoria.fastestspeed.waitFor
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ServerTest : WithBackend() {
    // Process-wide state that earlier tests may have left: their screens, a hot start, shows, a choice.
    @Before
    fun fresh() {
        GApp.activities.clear()
        GApp.hotStart = false
        VpnViewModel.sessionActive = false
        AppPrefs.prefs.encode("show_count", 0)
        // Starts every test with no saved server, so a pick or a clear is what the assertions see.
        AppPrefs.instance.setSelectServer(null)
        waitFor("ad config") { AdManager.currentAd != null }
    }

    /**
     * Each back ad shown raises this count by one, and a missing value counts as 0.
     */
    private val shows get() = AppPrefs.prefs.decodeInt("show_count", 0)

    /** The server list with the backend's servers and a back ad of its own loaded. */
    private fun open(): ActivityController<ServerActivity> {
        // An earlier screen may have shown the kept back ad already: let it expire so a fresh one loads.
        AdManager.getAdState("ad_back_home")?.loadTime = 0L
        val screen = Robolectric.buildActivity(ServerActivity::class.java).setup()
        // The servers and the back ad load separately, so both conditions are awaited.
        waitFor("servers and back ad") { screen.get().adapter.itemCount > 0 && AdManager.getAdState("ad_back_home") != null }
        return screen
    }

    private fun row(screen: ServerActivity, position: Int): ServerAdapter.Holder {
        // The list lays its rows out later, and the lookup gives null until the row at that
        // position exists.
        waitFor("row $position") { screen.binding.serverList.findViewHolderForAdapterPosition(position) != null }
        return screen.binding.serverList.findViewHolderForAdapterPosition(position) as ServerAdapter.Holder
    }

    /** Waits for the screen to close and gives its result code. */
    private fun closed(screen: ActivityController<ServerActivity>): Int {
        waitFor("closed") { screen.get().isFinishing }
        // The code is read before destroy in also, so tearing the screen down cannot change what
        // is returned.
        return shadowOf(screen.get()).resultCode.also { screen.pause().stop().destroy() }
    }

    @Test
    fun listsGroupsWithTheirServers() {
        val screen = open().get()
        // Rows are flattened as each group followed by its servers: United States at 0, its cities
        // at 1 and 2, Japan at 3 and Tokyo at 4.
        assertEquals(listOf("United States", "New York", "Dallas", "Japan", "Tokyo"), screen.adapter.items.map { it.name })
        val us = row(screen, 0).binding as OuterServerItemBinding
        assertEquals(R.mipmap.us, shadowOf(us.mboundView1.drawable).createdFromResId)
        assertEquals("United States", us.mboundView2.text.toString())
        assertEquals(R.mipmap.right_arrow, shadowOf(us.mboundView3.drawable).createdFromResId)
        assertEquals(R.mipmap.jp, shadowOf((row(screen, 3).binding as OuterServerItemBinding).mboundView1.drawable).createdFromResId)
        // Closed groups sit one under the other: their servers take no room.
        assertEquals(row(screen, 0).itemView.bottom, row(screen, 3).itemView.top)
        us.root.performClick()
        // Opening a group gives its inner rows height later, so the test polls for it.
        waitFor("group open") { row(screen, 2).itemView.height > 0 }
        assertEquals("Dallas", (row(screen, 2).binding as InnerServerItemBinding).nameView.text.toString())
        // Tokyo stays at height 0 because only the United States group was opened.
        assertEquals(0, row(screen, 4).itemView.height)
    }

    @Test
    fun pickingServerSavesItAndReturns() {
        val first = open()
        // performClick reaches row 4 even though its closed group gives it no height.
        row(first.get(), 4).itemView.performClick()
        assertEquals(Activity.RESULT_OK, closed(first))
        // Id 3 is Tokyo's, the server at position 4.
        assertEquals(3, AppPrefs.instance.selectServer!!.id)
        // A first pick while not connected shows no back ad.
        assertEquals(0, shows)
        // The same server again while connected: the back ad first, and nothing to switch.
        VpnViewModel.sessionActive = true
        val again = open()
        row(again.get(), 4).itemView.performClick()
        // With the session active, choosing the server already saved gives RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, closed(again))
        // The back ad is counted once.
        assertEquals(1, shows)
    }

    @Test
    fun smartClearsTheChoice() {
        AppPrefs.instance.setSelectServer(SelectServer(3, "Tokyo", "JP", emptyList()))
        val screen = open()
        // The smart button removes the saved Tokyo choice and still returns RESULT_OK.
        screen.get().binding.autoSelectButton.performClick()
        assertEquals(Activity.RESULT_OK, closed(screen))
        assertNull(AppPrefs.instance.selectServer)
    }

    @Test
    fun backShowsBackAdThenReturns() {
        val button = open()
        button.get().binding.backButton.performClick()
        assertEquals(Activity.RESULT_CANCELED, closed(button))
        // The count goes from 0 to 1 for the back button.
        assertEquals(1, shows)
        // open expires the ad just shown, so system back gets a fresh one and the count reaches 2.
        val system = open()
        system.get().onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, closed(system))
        assertEquals(2, shows)
    }
}
