@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")
package com.selnoria.fastestspeed.lib

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.os.Process
import app.anr.AnrDetector
import app.crash.CrashGuard
import app.restriction.EventRestrictions
import com.facebook.FacebookRequestError
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/** The Facebook SDK these pieces run in, its background work (which would reach its servers) dropped. */
fun fbInit() {
    if (FacebookSdk.isInitialized()) return
    FacebookSdk.setExecutor { }
    FacebookSdk.setApplicationId("1")
    FacebookSdk.setClientToken("t")
    FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
}

fun instrumentDir() = File(FacebookSdk.getApplicationContext().cacheDir, "instrument").apply { mkdirs() }

fun reports(prefix: String) = instrumentDir().listFiles { _, n -> n.startsWith(prefix) }!!.toList()

/** The processes in error state that the activity manager answers, and how often it was asked. */
@Implements(ActivityManager::class)
class ErrorStates : ShadowActivityManager() {
    @Implementation
    protected fun getProcessesInErrorState(): List<ProcessErrorStateInfo>? = states.also { checks.incrementAndGet() }

    companion object {
        val checks = AtomicInteger()
        @Volatile var states: List<ProcessErrorStateInfo>? = null
    }
}

@RunWith(RobolectricTestRunner::class)
class FacebookPiecesTest {
    @Test
    fun crashGuardTracksAndSavesReports() {
        val target = Any()
        CrashGuard.report(RuntimeException("off"), target)
        assertFalse(CrashGuard.isTracked(target))
        fbInit()
        CrashGuard.enabled = true
        try {
            CrashGuard.report(RuntimeException("boom"), target)
        } finally {
            CrashGuard.enabled = false
        }
        assertTrue(CrashGuard.isTracked(target))
        assertTrue(reports("").any { it.readText().contains("boom") })
    }

    @Test
    @Config(shadows = [ErrorStates::class])
    fun anrOfThisProcessReportedOncePerStack() {
        fbInit()
        fun state(condition: Int, uid: Int, msg: String) =
            ProcessErrorStateInfo().also { it.condition = condition; it.uid = uid; it.shortMsg = msg }
        val me = Process.myUid()
        ErrorStates.states = listOf(state(ProcessErrorStateInfo.CRASHED, me, "crashed"),
            state(ProcessErrorStateInfo.NOT_RESPONDING, me + 1, "other app"), state(ProcessErrorStateInfo.NOT_RESPONDING, me, "hung"))
        // The main thread stays parked inside an SDK call (one stack) while the detector checks it several times.
        val main = Thread.currentThread()
        val release = CountDownLatch(1)
        thread {
            while (main.state != Thread.State.WAITING || main.stackTrace.none { it.methodName == "runOnNonUiThread" }) Thread.sleep(10)
            AnrDetector.start()
            while (reports("anr_log_").isEmpty() && ErrorStates.checks.get() < 40) Thread.sleep(10)
            val until = ErrorStates.checks.get() + 3
            while (ErrorStates.checks.get() < until) Thread.sleep(10)
            release.countDown()
        }
        FacebookSdk.setExecutor { release.await() }
        try {
            Utility.runOnNonUiThread { }
        } finally {
            FacebookSdk.setExecutor { }
            ErrorStates.states = null
        }
        val anr = reports("anr_log_")
        assertEquals(1, anr.size)
        assertTrue(anr[0].readText().contains("hung"))
    }

    @Test
    fun restrictionsLoadedFromAppSettings() {
        fbInit()
        val rules = JSONObject().put("fb_buy", JSONObject().put("restrictive_param", JSONObject().put("email", "1")).put("process_event_name", true))
            .put("fb_view", JSONObject().put("process_event_name", false))
        FetchedAppSettingsManager.parseAppSettingsFromJSON("1", JSONObject().put("restrictive_data_filter_params", rules.toString()))
        EventRestrictions.INSTANCE.loadConfig()
        assertEquals("1", EventRestrictions.INSTANCE.findRestrictiveParam("fb_buy", "email"))
        assertNull(EventRestrictions.INSTANCE.findRestrictiveParam("fb_buy", "phone"))
        assertNull(EventRestrictions.INSTANCE.findRestrictiveParam("fb_view", "email"))
        assertEquals(setOf("fb_buy", "fb_view"), EventRestrictions.processEventNames.toSet())
        // A malformed setting keeps the rules already loaded.
        FetchedAppSettingsManager.parseAppSettingsFromJSON("1", JSONObject().put("restrictive_data_filter_params", "{"))
        EventRestrictions.INSTANCE.loadConfig()
        assertEquals("1", EventRestrictions.INSTANCE.findRestrictiveParam("fb_buy", "email"))
    }

    @Test
    fun sentErrorReportsDeletedOnSuccessOnly() {
        fbInit()
        val files = (1..2).map { File(instrumentDir(), "error_log_$it.json") }
        files.forEach { it.writeText("""{"error_message":"m","timestamp":1}""") }
        val callback = y2.d_2(ArrayList(files.map { ErrorReportData(it) }))
        callback.onCompleted(GraphResponse(GraphRequest(), null, FacebookRequestError(null, Exception("offline"))))
        callback.onCompleted(GraphResponse(GraphRequest(), null, "", JSONObject().put("success", false)))
        assertTrue(files.all { it.exists() })
        callback.onCompleted(GraphResponse(GraphRequest(), null, "", JSONObject().put("success", true)))
        assertFalse(files.any { it.exists() })
    }
}
