/*
 * Polls every half second for a "not responding" error state on this app's own uid. When it finds
 * one, it saves the main thread's stack as Facebook SDK instrument data. The poll runs only on the
 * single scheduler thread, which is the sole caller of reportAnrIfNeeded, so lastAnrStack is
 * touched from that one thread. Errors go to CrashGuard, and each check returns early while
 * CrashGuard.isTracked reports the class or task.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import com.facebook.FacebookSdk
import app.crash.CrashGuard
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrDetector {
    private val myUid = android.os.Process.myUid()
    private val scheduler: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    /**
     * Starts empty, so the first captured stack, which is never an empty string, always differs
     * from it.
     */
    private var lastAnrStack = ""
    private val checkRunnable: Runnable = AnrCheckTask

    /**
     * Runs the check task on the scheduler every half second, the first run at once.
     */
    fun start() {
        scheduler.scheduleAtFixedRate(checkRunnable, 0, 500, TimeUnit.MILLISECONDS)
    }

    private fun reportAnrIfNeeded(manager: ActivityManager) {
        if (CrashGuard.isTracked(this::class.java)) {
            return
        }
        try {
            // A null list means no process is in an error state, so there is nothing to report.
            val processes = manager.processesInErrorState ?: return
            for (info in processes) {
                if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.uid == myUid) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = mainThread.stackTrace

                    // Each frame's toString text goes into one JSON array, whose string form is
                    // both the saved payload and the key compared with lastAnrStack.
                    val stackArray = JSONArray()
                    for (element in stackTrace) {
                        stackArray.put(element.toString())
                    }
                    val stackString = stackArray.toString()

                    // Report each distinct main-thread stack only once
                    if (stackString != lastAnrStack && InstrumentUtility.isSDKRelatedThread(mainThread)) {
                        lastAnrStack = stackString
                        val shortMsg = info.shortMsg
                        InstrumentData.Builder.build(shortMsg, stackString).save()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashGuard.report(e, this::class.java)
        }
    }

    private object AnrCheckTask : Runnable {
        override fun run() {
            if (CrashGuard.isTracked(this)) {
                return
            }
            try {
                if (CrashGuard.isTracked(this)) {
                    return
                }
                if (CrashGuard.isTracked(this)) {
                    return
                }
            } catch (e: Throwable) {
                CrashGuard.report(e, this)
                return
            }
            try {
                // An Exception from the service lookup or the cast is dropped silently, while an
                // Error goes to CrashGuard; reportAnrIfNeeded catches its own Throwables.
                val manager = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                reportAnrIfNeeded(manager)
            } catch (e: Exception) {
                // Failures while querying the activity manager are ignored
            } catch (e: Throwable) {
                CrashGuard.report(e, this)
            }
        }
    }
}
