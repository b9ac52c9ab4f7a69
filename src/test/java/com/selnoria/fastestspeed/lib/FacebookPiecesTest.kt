/*
 * Runs app classes built on the Facebook SDK under Robolectric. They cover prediction with no
 * model, CrashGuard's tracking and report files, ANR detection fed by a shadowed activity manager,
 * event restrictions read from app settings, and a callback over sent error reports. fbInit sets
 * the SDK up with an executor that drops work, and it skips this when the SDK is already
 * initialized. Report files are read from the instrument directory under the app's cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")
package com.selnoria.fastestspeed.lib

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.app.ActivityManager.ProcessErrorStateInfo.*
import android.os.Process
import app.anr.AnrDetector
import app.crash.CrashGuard
import app.restriction.EventRestrictions
import com.facebook.*
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowActivityManager
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** The Facebook SDK these pieces run in, its background work (which would reach its servers) dropped. */
private fun fbInit() {
    if (FacebookSdk.isInitialized()) return
    FacebookSdk.setExecutor { }
    FacebookSdk.setApplicationId("1")
    FacebookSdk.setClientToken("t")
    FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
}

private fun instrumentDir() = File(FacebookSdk.getApplicationContext().cacheDir, "instrument").apply { mkdirs() }
/**
 * The directory exists after mkdirs, so listFiles is not null; an empty prefix lists every file.
 */
private fun reports(prefix: String) = instrumentDir().listFiles { _, n -> n.startsWith(prefix) }!!.toList()

/** The processes in error state that the activity manager answers, and how often it was asked. */
@Implements(ActivityManager::class)
class ErrorStates : ShadowActivityManager() {
    // Each query is counted, so the ANR test can tell how often the detector polled.
    @Implementation
    protected fun getProcessesInErrorState(): List<ProcessErrorStateInfo>? = states.also { checks++ }

    companion object {
        /**
         * Volatile because the ANR test's helper thread reads the count while other threads set
         * the list and query it.
         */
        @Volatile var checks = 0
        @Volatile var states: List<ProcessErrorStateInfo>? = null
    }
}

@RunWith(RobolectricTestRunner::class)
class FacebookPiecesTest {
    /** With no model the runner gives no output, so nothing is recorded and nothing fails. */
    @Test
    fun predictionWithoutModelRecordsNothing() {
        fbInit()
        val task = app.prediction.PredictionTask(app.prediction.PredictionManager("home"),
            JSONObject().put("text", "Buy"), "Buy", "k")
        task.run()
        assertTrue(app.prediction.PredictionManager.predictions.isEmpty())
        assertFalse(CrashGuard.isTracked(task))
    }

    @Test
    fun crashGuardTracksAndSavesReports() {
        val target = Any()
        // Reported while CrashGuard is off, the target is not tracked.
        CrashGuard.report(RuntimeException("off"), target)
        assertFalse(CrashGuard.isTracked(target))
        fbInit()
        CrashGuard.enabled = true
        try {
            CrashGuard.report(RuntimeException("boom"), target)
        } finally {
            // Switched off again even on failure, so later tests start with it off.
            CrashGuard.enabled = false
        }
        assertTrue(CrashGuard.isTracked(target))
        assertTrue(reports("").any { it.readText().contains("boom") })
    }

    @Test
    @Config(shadows = [ErrorStates::class])
    fun anrOfThisProcessReportedOncePerStack() {
        fbInit()
        val me = Process.myUid()
        // Only the last entry is both not responding and from this process; the first is this
        // process but crashed, and the second has another uid.
        ErrorStates.states = listOf(CRASHED to me, NOT_RESPONDING to me + 1, NOT_RESPONDING to me)
            .map { (c, uid) -> ProcessErrorStateInfo().apply { condition = c; this.uid = uid; shortMsg = "anr $c $uid" } }
        // The main thread stays parked inside an SDK call (one stack) while the detector checks it several times.
        val main = Thread.currentThread()
        val release = CountDownLatch(1)
        thread {
            // Starts the detector only once the main thread is parked inside runOnNonUiThread,
            // then waits for at least four polls before releasing it.
            while (main.state != Thread.State.WAITING || main.stackTrace.none { it.methodName == "runOnNonUiThread" }) Thread.sleep(10)
            AnrDetector.start()
            while (ErrorStates.checks < 4) Thread.sleep(10)
            release.countDown()
        }
        // Makes runOnNonUiThread block on the main thread until the helper thread releases it.
        FacebookSdk.setExecutor { release.await() }
        try {
            Utility.runOnNonUiThread { }
        } finally {
            // Restores the dropping executor and empties the error list for other tests.
            FacebookSdk.setExecutor { }
            ErrorStates.states = null
        }
        // Exactly one ANR file is expected, despite four or more polls of the same stack, and it
        // must hold this process's not-responding message.
        assertEquals(listOf(true), reports("anr_log_").map { it.readText().contains("anr $NOT_RESPONDING $me") })
    }

    @Test
    fun restrictionsLoadedFromAppSettings() {
        fbInit()
        fun settings(rules: String) = FetchedAppSettingsManager.parseAppSettingsFromJSON("1", JSONObject().put("restrictive_data_filter_params", rules))
        settings("""{"fb_buy": {"restrictive_param": {"email": "1"}, "process_event_name": true}, "fb_view": {"process_event_name": false}}""")
        val restrictions = EventRestrictions.INSTANCE
        restrictions.loadConfig()
        // Under fb_buy, email has the rule value 1; a parameter with no rule and an event with no
        // restrictive_param both give null.
        assertEquals(listOf("1", null, null), listOf("fb_buy" to "email", "fb_buy" to "phone", "fb_view" to "email")
            .map { (event, param) -> restrictions.findRestrictiveParam(event, param) })
        assertEquals(setOf("fb_buy", "fb_view"), EventRestrictions.processEventNames.toSet())
        settings("{") // a malformed setting keeps the rules already loaded
        restrictions.loadConfig()
        assertEquals("1", restrictions.findRestrictiveParam("fb_buy", "email"))
    }

    @Test
    fun sentErrorReportsDeletedOnSuccessOnly() {
        fbInit()
        val files = (1..2).map { File(instrumentDir(), "error_log_$it.json").apply { writeText("""{"error_message":"m","timestamp":1}""") } }
        val callback = y2.d_2(ArrayList(files.map { ErrorReportData(it) }))
        val success = JSONObject().put("success", true)
        // This response reports success but also carries an error, and the next has no error but
        // success false; neither is expected to delete the files.
        callback.onCompleted(GraphResponse(GraphRequest(), null, "", success, null, FacebookRequestError(null, Exception("offline"))))
        callback.onCompleted(GraphResponse(GraphRequest(), null, "", JSONObject().put("success", false)))
        assertTrue(files.all { it.exists() })
        callback.onCompleted(GraphResponse(GraphRequest(), null, "", success))
        assertFalse(files.any { it.exists() })
    }
}
