/*
 * Checks under Robolectric that the app's parcelable event classes survive a parcel round trip and
 * that two mediation configurations give back their constructor arguments. It also checks that
 * AlarmScheduler keeps one exact alarm per work spec, with ids stored in WorkManager's database. A
 * last test checks that an activity built on d0.f_2 reaches the expected lifecycle states and
 * passes keys on.
 */
package com.selnoria.fastestspeed.lib

import android.app.AlarmManager
import android.content.Context
import android.location.Location
import android.os.*
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.ads.event.*
import app.alarm.AlarmScheduler
import com.google.android.gms.ads.internal.client.*
import com.google.android.gms.ads.mediation.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.concurrent.Executor

class KeyActivity : d0.f_2() {
    val keys = mutableListOf<Int>()
    /**
     * Returns the list's add result, always true, so each key counts as handled and
     * dispatchKeyEvent reports true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) = keys.add(keyCode)
}

@RunWith(RobolectricTestRunner::class)
class AndroidPiecesTest {
    private val ctx get() = RuntimeEnvironment.getApplication()

    private fun <T> Parcelable.Creator<T>.roundTrip(value: Parcelable): T = Parcel.obtain().run {
        value.writeToParcel(this, 0)
        // Writing leaves the read position at the end; rewinding to 0 lets the creator read back
        // what was written.
        setDataPosition(0)
        createFromParcel(this)
    }

    @Test
    fun appEventParcelsRoundTripAndResolveListener() {
        val binder = Binder()
        val plain = AppEventParcel.CREATOR.roundTrip(AppEventParcel(true, binder))
        assertEquals(true to binder, plain.enabled to plain.binder)
        // A Binder made in this process comes back from a parcel as the same object, so the full
        // parcel's listener is expected to be this very instance.
        val local = BinderStub()
        val full = AppEventParcelFull.CREATOR.roundTrip(AppEventParcelFull(true, local, binder))
        assertEquals(Triple(true, local, binder), Triple(full.enabled, full.appEventListener, full.extraBinder))
        // A plain Binder that is not a listener is expected back wrapped in AppEventListenerProxy,
        // whose asBinder gives the original; the null extra binder stays null.
        val remote = AppEventParcelFull.CREATOR.roundTrip(AppEventParcelFull(false, binder, null))
        assertEquals(Triple(false, binder, null), Triple(remote.enabled, remote.appEventListener.asBinder(), remote.extraBinder))
        assertTrue(remote.appEventListener is AppEventListenerProxy)
    }

    @Test
    fun mediationConfigurationsKeepParameters() {
        val (server, extras, loc) = Triple(Bundle().apply { putString("id", "1") }, Bundle(), Location("gps"))
        // Ten getters in constructor order, so each config's list can be compared with the
        // arguments it was built from.
        fun MediationAdConfiguration.params() = listOf(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location,
            taggedForChildDirectedTreatment(), taggedForUnderAgeTreatment(), maxAdContentRating, watermark)
        val banner = MediationBannerAdConfiguration(ctx, "bid", server, extras, true, loc, 1, 0, "G", com.google.android.gms.ads.AdSize(320, 50), "mark")
        val native = MediationNativeAdConfiguration(ctx, "bid2", server, extras, false, loc, 0, 1, "PG", "mark2", t5.vq(1, true, 2, false, 3, null, false, 4))
        assertEquals(listOf(ctx, "bid", server, extras, true, loc, 1, 0, "G", "mark"), banner.params())
        assertEquals(listOf(ctx, "bid2", server, extras, false, loc, 0, 1, "PG", "mark2"), native.params())
        // The ad size and the native options are not part of params(), so they are checked on
        // their own.
        assertEquals(320, banner.adSize.width)
        assertEquals(3, native.nativeAdOptions.adChoicesPlacement)
    }

    @Test
    fun exactAlarmPerSpecWithStoredIds() {
        // WorkManager over its in-memory database, run at once, as its test helper (not served) sets it up.
        val direct = Executor { it.run() }
        // Both executors run tasks on the calling thread, so database writes finish before each
        // call returns and the checks below need no waiting.
        val wm = WorkManagerImpl(ctx, Configuration.Builder().setExecutor(direct).build(), WorkManagerTaskExecutor(direct), true)
        val db = wm.workDatabase
        listOf("a", "b").forEach { db.workSpecDao().insertWorkSpec(WorkSpec(it, "W")) }
        val alarms = shadowOf(ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Alarms whose pending intent has no work spec id are dropped, and every alarm that is
        // kept must have an exact window.
        fun exact() = alarms.scheduledAlarms.mapNotNull { a ->
            shadowOf(a.operation).savedIntent.getStringExtra("KEY_WORKSPEC_ID")
                ?.also { assertEquals(ShadowAlarmManager.WINDOW_EXACT, a.windowLengthMs) }?.let { it to a.triggerAtTime }
        }.toSet()

        AlarmScheduler.setAlarm(ctx, wm, "a", 1_000)
        AlarmScheduler.setAlarm(ctx, wm, "b", 2_000)
        AlarmScheduler.setAlarm(ctx, wm, "a", 3_000)
        // For example, a gets system id 0 and b gets 1. Setting a again reuses its 0 rather than
        // taking 2, so the stored next id is 2 and a keeps only its 3000 ms alarm.
        assertEquals(listOf(0, 1), listOf("a", "b").map { db.systemIdInfoDao().getSystemIdInfo(it)!!.systemId })
        assertEquals(2L, db.preferenceDao().getLongValue("next_alarm_manager_id"))
        assertEquals(setOf("a" to 3_000L, "b" to 2_000L), exact())
        // Cancelling a with its id 0 leaves only b's alarm.
        AlarmScheduler.cancelAlarm(ctx, "a", 0)
        assertEquals(setOf("b" to 2_000L), exact())
    }

    @Test
    fun activityBaseCreatedOnSaveAndKeysDispatched() {
        val controller = Robolectric.buildActivity(KeyActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))
        assertEquals(listOf(KeyEvent.KEYCODE_A), activity.keys)
        // After saving state, the lifecycle is expected to read CREATED, although the activity was
        // never paused or stopped here.
        controller.saveInstanceState(Bundle())
        assertEquals(Lifecycle.State.CREATED, activity.lifecycle.currentState)
    }
}
