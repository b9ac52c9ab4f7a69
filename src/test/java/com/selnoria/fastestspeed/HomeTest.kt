/*
 * Checks the home screen end to end under Robolectric, with Backend answering the app's requests:
 * connecting and disconnecting, picking a server, update checks, the privacy and mail buttons, the
 * home ad, and two error codes from Backend. The tests click buttons through the data binding,
 * answer what home starts with receiveResult, and poll with waitFor until the looper has moved the
 * app on. fresh() resets the app's statics before each test, and reset() fails the test if any
 * thread threw.
 */
package com.selnoria.fastestspeed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ad.AdManager
import app.databinding.HomeBinding
import app.home.VpnViewModel
import app.parsers.PopVdsRequest
import app.util.HttpClientHelper
import app.vpn.ui.AppPrefs
import app.vpn.ui.CountryFlags
import backend.Backend
import com.github.shadowsocks.bg.BaseService.State
import com.google.android.gms.ads.nativead.NativeAdView
import com.selnoria.fastestspeed.activities.home.HomeActivity
import com.selnoria.fastestspeed.activities.result.ResultActivity
import com.selnoria.fastestspeed.activities.server.ServerActivity
import com.selnoria.fastestspeed.activities.web.WebActivity
import com.selnoria.fastestspeed.constants.bean.SelectServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class HomeTest : WithBackend() {
    /**
     * Thread-safe because uncaught errors can arrive from background threads while the test thread
     * reads.
     */
    private val crashes = CopyOnWriteArrayList<Throwable>()

    // Robolectric keeps the app's statics from test to test: each test starts from a fresh home.
    @Before fun fresh() {
        // Errors are collected rather than thrown, so reset() can report them after the test body.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        GApp.activities.clear()
        HomeActivity.adShowing = false
        VpnViewModel.isConnectedLive.value = false
        AppPrefs.instance.selectServer = null
        AppPrefs.instance.autoCheckVersion = true
    }

    @After fun reset() {
        shadowOf(Looper.getMainLooper()).idle() // ad loads still posted finish now
        Thread.setDefaultUncaughtExceptionHandler(null)
        VpnViewModel.isConnectedLive.value = false
        Backend.start()
        // An empty list means no thread threw during the test, including during the final idle.
        assertEquals(listOf<Throwable>(), crashes)
    }

    private fun home(): ActivityController<HomeActivity> = Robolectric.buildActivity(HomeActivity::class.java).setup()

    /**
     * The activity's binding cast to home's layout, so tests can reach its views by name.
     */
    private val HomeActivity.b get() = binding as HomeBinding

    /**
     * The resource id the ImageView's drawable was built from, used to tell which icon is shown.
     */
    private fun res(v: ImageView) = shadowOf(v.drawable).createdFromResId

    /** What the state views show, e.g. "stopped up". */
    private fun shown(b: HomeBinding) = listOf("stopped" to b.stoppedIcon, "spinner" to b.connectingIcon,
        "connected" to b.connectedIcon, (if (res(b.arrowIcon) == R.mipmap.home_up_arrow) "up" else "down") to b.arrowIcon)
        .filter { it.second.visibility == View.VISIBLE }.joinToString(" ") { it.first }

    /**
     * Drains the started-activities queue until an intent for c turns up; starts of other classes
     * are dropped on the way.
     */
    private fun started(a: Activity, c: Class<*>): Intent {
        var found: Intent? = null
        waitFor(c.simpleName) {
            found = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.component?.className == c.name }
            found != null
        }
        return found!!
    }

    /** Answers what home started last (the VPN consent, the server screen). */
    private fun answer(home: HomeActivity, code: Int) = shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, code, null)

    /**
     * Waits on the title text rather than on a new dialog, so a still-open older dialog with the
     * same title also matches.
     */
    private fun dialog(title: String): AlertDialog {
        waitFor(title) { (ShadowDialog.getLatestDialog() as AlertDialog?)?.findViewById<TextView>(R.id.alertTitle)?.text == title }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Counts heartbeat requests for one IP whose query ends in the given flag; the test sees flag
     * 1 while connected and 0 after disconnecting.
     */
    private fun heartbeats(ip: String, flag: Int) = Backend.requests.count { it.startsWith("sps/rp") && it.endsWith("ip=$ip&flag=$flag") }

    /**
     * Cancelling the VPN consent leaves home stopped. Accepting it shows the spinner, then the
     * connected state with a down arrow and ResultActivity with result_type true. Disconnecting
     * shows the spinner at once, then ResultActivity with result_type false and the stopped icon
     * again.
     */
    @Test
    fun connectThenDisconnect() {
        val home = home().get()
        assertEquals("Smart", home.b.serverNameText.text.toString())
        assertEquals(R.mipmap.server_smart, res(home.b.serverIcon))
        assertEquals("stopped up", shown(home.b))
        home.b.connectButton.performClick()
        answer(home, Activity.RESULT_CANCELED)
        assertEquals(State.Stopped, home.viewModel.connectionState.get())
        home.b.connectButton.performClick()
        answer(home, Activity.RESULT_OK)
        waitFor("connecting") { shown(home.b) == "spinner" }
        assertTrue(started(home, ResultActivity::class.java).getBooleanExtra("result_type", false))
        assertEquals("connected down", shown(home.b))
        val ip = AppPrefs.instance.connectIp
        assertTrue(Backend.requests.any { it.startsWith("server/smart") })
        // The server IPs Backend hands out are local addresses.
        assertTrue(ip.ip.startsWith("127.0.0."))
        waitFor("heartbeat") { heartbeats(ip.ip, 1) > 0 }

        home.b.connectButton.performClick()
        assertEquals("spinner", shown(home.b))
        assertFalse(started(home, ResultActivity::class.java).getBooleanExtra("result_type", true))
        assertEquals("stopped up", shown(home.b))
        waitFor("last heartbeat") { heartbeats(ip.ip, 0) > 0 }
    }

    /**
     * The server button opens ServerActivity. peekNextStartedActivity leaves that start queued, so
     * answer() can reply to it.
     */
    @Test
    fun pickServerFromHome() {
        val controller = home()
        val home = controller.get()
        val vm = home.viewModel
        home.b.serverButton.performClick()
        assertEquals(ServerActivity::class.java.name, shadowOf(home).peekNextStartedActivity().component?.className)
        // The server screen saves the pick; a cancelled return changes nothing but the shown server.
        AppPrefs.instance.selectServer = SelectServer(2, "Dallas", "US", emptyList())
        answer(home, Activity.RESULT_CANCELED)
        // pause and resume make home read the saved server again.
        controller.pause().resume()
        assertEquals("Dallas", home.b.serverNameText.text.toString())
        assertEquals(CountryFlags.countryFlags["US"], res(home.b.serverIcon))
        assertEquals(State.Stopped, vm.connectionState.get())

        home.b.serverButton.performClick()
        // RESULT_OK from the server screen starts a connection, which still needs the VPN consent.
        answer(home, Activity.RESULT_OK)
        answer(home, Activity.RESULT_OK) // the VPN consent
        waitFor("connected") { vm.connectionState.get() == State.Connected }
        assertTrue(Backend.requests.any { it.startsWith("server/select") && it.endsWith("id=2") })
        // Server id 2 from Backend resolves to this address.
        assertEquals("127.0.0.3", AppPrefs.instance.connectIp.ip)

        // Picking a server while connected ends in the stopped state.
        home.b.serverButton.performClick()
        answer(home, Activity.RESULT_OK)
        waitFor("stopped") { vm.connectionState.get() == State.Stopped }
    }

    /** The backend's data with a newer latest version of the given type. */
    private fun newer(type: Int): File = File.createTempFile("backend", ".json").apply {
        deleteOnExit()
        writeText(JSONObject(File("stubs/backend.json").readText()).apply {
            getJSONObject("latest").put("version", "9.0").put("type", type)
        }.toString())
    }

    /**
     * Checks the automatic update check, a manual check when up to date, an optional update (type
     * 2) and a required update (type 3).
     */
    @Test
    fun updateChecks() {
        // A new day: Home checks once, silently when up to date.
        AppPrefs.instance.autoCheckVersion = false
        // With autoCheckVersion false, home's start-up check sets it back to true.
        val home = home().get()
        waitFor("automatic check") { AppPrefs.instance.autoCheckVersion }
        // A second home start is made here; the count of 2 below shows it sends no version
        // request.
        home()
        home.b.refreshButton.performClick()
        // The refresh icon changes while a check runs and returns to the update icon once the
        // answer is in.
        assertEquals(R.mipmap.refresh, res(home.b.refreshButton))
        waitFor("latest toast") { ShadowToast.getTextOfLatestToast() == "It`s already the latest version" }
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(R.mipmap.update, res(home.b.refreshButton))
        // One version request from the automatic check and one from the refresh click.
        assertEquals(2, Backend.requests.count { it.startsWith("version") })

        Backend.start(newer(2))
        home.b.refreshButton.performClick()
        var dialog = dialog("A new version is out")
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("cancelled") { !dialog.isShowing }
        home.b.refreshButton.performClick()
        // Waits for a new dialog object, since dialog() would also match the cancelled one by its
        // title alone.
        waitFor("second dialog") { ShadowDialog.getLatestDialog() != dialog }
        dialog = dialog("A new version is out")
        assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("dismissed") { !dialog.isShowing }
        // No store app and no browser here: the store page opens in WebActivity.
        val web = started(home, WebActivity::class.java)
        assertTrue(web.getStringExtra("web_url")!!.startsWith("https://play.google.com/store/apps/details?id="))

        // Type 3 must be updated: no Cancel, and the check comes back at the next start.
        Backend.start(newer(3))
        home.b.refreshButton.performClick()
        waitFor("type 3 dialog") { ShadowDialog.getLatestDialog() != dialog }
        dialog = dialog("A new version is out")
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A required update clears autoCheckVersion, so the next start checks again.
        waitFor("check kept for the next start") { !AppPrefs.instance.autoCheckVersion }
    }

    /**
     * Privacy opens WebActivity with the policy type and URL. Email gives a toast when nothing can
     * handle mailto:, and once a mail activity is registered it sends ACTION_SENDTO with one
     * recipient.
     */
    @Test
    fun privacyAndContact() {
        val home = home().get()
        home.b.webButton.performClick()
        val web = started(home, WebActivity::class.java)
        assertEquals("Privacy Policy", web.getStringExtra("web_type"))
        assertEquals("https://app.example/privacy/", web.getStringExtra("web_url"))

        home.b.emailButton.performClick()
        assertEquals("Please set up a mail account", ShadowToast.getTextOfLatestToast())
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        shadowOf(home.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" }
        })
        home.b.emailButton.performClick()
        val sent = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("support@mailbox.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    /**
     * Fetches the ad config from Backend, clears the show count and makes any cached home ad
     * stale, so loadAd loads afresh before home opens.
     */
    @Test
    fun homeAd() {
        HttpClientHelper.createClient(PopVdsRequest) // the backend's ad config
        AppPrefs.prefs.encode("show_count", 0)
        // A load time of 0 puts the cached ad far past its cache period.
        AdManager.getAdState("ad_home")?.loadTime = 0L
        AdManager.loadAd("ad_home") // as the splash does
        waitFor("ad loaded") { AdManager.getAdState("ad_home") != null }
        val home = home().get()
        waitFor("home ad") { home.b.adContainer.childCount == 1 }
        assertEquals(View.VISIBLE, home.b.adContainer.visibility)
        // The loaded native ad is placed as the container's single child.
        assertEquals("Placeholder ad", ((home.b.adContainer.getChildAt(0) as NativeAdView).headlineView as TextView).text)
    }

    /**
     * Backend answers the connect request with code 200022. Home shows the regional dialog, then
     * the failure toast, and stays stopped.
     */
    @Test
    fun regionalRestriction() {
        val home = home().get()
        Backend.code = 200022
        home.b.connectButton.performClick()
        answer(home, Activity.RESULT_OK)
        val dialog = dialog("Regional restrictions")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply { assertEquals("OK", text) }.performClick()
        waitFor("dismissed") { !dialog.isShowing }
        waitFor("failure toast") { ShadowToast.getTextOfLatestToast() == "Connect Failed, Please Try Again" }
        assertEquals("stopped up", shown(home.b))
    }

    /**
     * With its normal code, Backend's ad config leaves ad_black_list false. With 200023, the flag
     * turns true, the stored ad_info is emptied and AdManager drops its config.
     */
    @Test
    fun adBlackList() {
        // Waits until the start-up requests have been answered, so a late start-up answer cannot
        // overwrite the values checked below.
        waitFor("start-up answers") { listOf("location", "pop/vds", "hosted").all { p -> Backend.requests.any { it.startsWith(p) } } }
        HttpClientHelper.createClient(PopVdsRequest)
        assertFalse(AppPrefs.prefs.decodeBool("ad_black_list", true))
        Backend.code = 200023
        HttpClientHelper.createClient(PopVdsRequest)
        assertTrue(AppPrefs.prefs.decodeBool("ad_black_list", false))
        assertEquals("", AppPrefs.prefs.decodeString("ad_info"))
        assertNull(AdManager.currentAd)
    }
}
