/*
 * Prepares the process once at launch and then watches every activity for the rest of its life.
 * onCreate sets up the shared Core object, migrates stored files, copies bundled rule assets after
 * an install or update, and registers notification channels. It also starts both ad SDKs and
 * launches background network and configuration work that does not block startup. The lifecycle
 * callbacks share one activity list and a started counter, both guarded by that list's lock. When
 * the counter drops to zero, a delayed job arms shouldShowStart, and the next activity to start
 * consumes that flag by opening StartActivity again.
 */
package com.selnoria.fastestspeed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import com.github.shadowsocks.acl.Acl
import app.ad.AdManager
import com.github.shadowsocks.utils.DirectBoot
import com.github.shadowsocks.Core
import com.github.shadowsocks.AppLogTree
import com.github.shadowsocks.MainRouter
import app.parsers.HostedRequest
import app.parsers.LocationRequest
import app.parsers.PopVdsRequest
import com.github.shadowsocks.preference.DataStore
import app.util.ActivityUtils
import app.util.HttpClientHelper
import app.vpn.ui.AppPrefs
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.AudienceNetworkAds
import com.selnoria.fastestspeed.activities.home.HomeActivity
import com.selnoria.fastestspeed.activities.start.StartActivity
import com.selnoria.fastestspeed.constants.bean.AdBean
import com.selnoria.fastestspeed.constants.bean.AppEvent
import com.selnoria.fastestspeed.constants.bean.Session
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Acts as its own ActivityLifecycleCallbacks, registered at the end of onCreate, so the callbacks
 * below see activities created after startup.
 */
class GApp : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities started and not yet stopped, read and written only inside
     * synchronized(activities); reaching zero means no activity of the app is visible.
     */
    var startedCount = 0
    /**
     * Pending delayed job from onActivityStopped, cancelled by the next onActivityStarted so a
     * short trip to background leaves no trace.
     */
    var stopJob: Job? = null
    companion object {
        @JvmStatic
        lateinit var instance: GApp
        /**
         * Set when StartActivity is reopened from background and cleared when any StartActivity is
         * destroyed, so it marks the span during which the start screen is shown as a return
         * rather than a first launch.
         */
        var hotStart: Boolean = false
        /**
         * Every activity created and not yet destroyed, in creation order; the list object is also
         * the lock for itself and for startedCount.
         */
        @SuppressLint("StaticFieldLeak")
        val activities = arrayListOf<Activity>()

        /**
         * Returns the first tracked activity whose runtime class equals c exactly, so subclasses
         * do not match, or null when none is alive; the loop runs over a copy of the list.
         */
        @JvmStatic
        fun <T> findActivity(c: Class<T>): T? {
            ArrayList(activities).forEach {
                if (it.javaClass == c) {
                    return it as T
                }
            }

            return null
        }
    }

    /**
     * Set by the stop job after three seconds in background and cleared by the next
     * onActivityStarted, so it requests the start screen at most once per background period.
     */
    var shouldShowStart = false
    override fun onCreate() {
        super.onCreate()
        // Assigned first so any later code in onCreate or in the background coroutines can reach
        // the application through GApp.instance.
        instance = this

        // MMKV must be initialised before AppPrefs.prefs is read in the background work below.
        MMKV.initialize(this);

        Core.appContext = this
        Core.router = MainRouter(HomeActivity::class)
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and later, config.db is moved into Core.deviceStorage through
            // moveDatabaseFrom with this context.
            Core.deviceStorage.moveDatabaseFrom(this, "config.db")
            val customRulesFile = Acl.getFile("custom-rules-user", this)
            // A custom rules file readable through this context is copied as UTF-8 text to the
            // location Acl.getFile gives without a context and then deleted, so the move happens
            // once; an unreadable file is left alone.
            if (customRulesFile.canRead()) {
                Acl.getFile("custom-rules-user")
                    .writeText(customRulesFile.reader(Charsets.UTF_8).use { it.readText() })
                customRulesFile.delete()
            }
        }
        // Enables kotlinx.coroutines debug mode, which adds coroutine names to thread names; it is
        // set before any coroutine below is launched.
        System.setProperty("kotlinx.coroutines.debug", "on")
        Timber.plant(AppLogTree())

        // Traffic statistics are flushed only when direct boot is enabled in DataStore and the
        // user is already unlocked.
        if (Build.VERSION.SDK_INT >= 24 && DataStore.isDirectBootAware && Core.userManager.isUserUnlocked) {
            DirectBoot.flushTrafficStats()
        }


        // Bundled acl assets are recopied only when the stored assetUpdateTime differs from the
        // package's lastUpdateTime; a missing value reads as -1, so the first run always copies.
        DataStore.get().let { settings ->
            if ((settings.getLong("assetUpdateTime") ?: -1L) !=
                Core.packageInfo.lastUpdateTime
            ) {
                val assetManager = assets
                try {
                    for (path in assetManager.list("acl")!!) {
                        // Each file under assets/acl is written to noBackupFilesDir under the same
                        // name, replacing any earlier copy; use closes both streams.
                        assetManager.open("acl/$path").use { input ->
                            FileOutputStream(
                                File(
                                    Core.deviceStorage.noBackupFilesDir,
                                    path
                                )
                            ).use { output ->
                                input.copyTo(
                                    output
                                )
                            }
                        }
                    }
                } catch (e: IOException) {
                    // An IOException ends the loop and is logged, and the update time is still
                    // stored below, so the copy is not tried again until lastUpdateTime changes.
                    timber.log.Timber.e(e)
                }
                settings.put("assetUpdateTime", Core.packageInfo.lastUpdateTime)
            }
        }

        if (Build.VERSION.SDK_INT >= 26) {
            Core.notificationManager.run {
                // The VPN channel uses IMPORTANCE_MIN from API 28 and IMPORTANCE_LOW below it; the
                // other three channels use IMPORTANCE_LOW.
                createNotificationChannels(
                    listOf(
                        NotificationChannel(
                            "service-vpn",
                            Core.resources.getText(R.string.service_vpn),
                            if (Build.VERSION.SDK_INT >= 28) NotificationManager.IMPORTANCE_MIN else NotificationManager.IMPORTANCE_LOW
                        ),
                        NotificationChannel(
                            "service-proxy",
                            Core.resources.getText(R.string.service_proxy),
                            NotificationManager.IMPORTANCE_LOW
                        ),
                        NotificationChannel(
                            "service-transproxy",
                            Core.resources.getText(R.string.service_transproxy),
                            NotificationManager.IMPORTANCE_LOW
                        ),
                        NotificationChannel(
                            "service-subscription",
                            Core.resources.getText(R.string.service_subscription),
                            NotificationManager.IMPORTANCE_LOW

                        )
                    )
                )
                // Removes the "service-nat" channel, which is not among those created above.
                deleteNotificationChannel("service-nat")
            }
        }

        AudienceNetworkAds.initialize(this)

        MobileAds.initialize(this)


        // The outer coroutine starts four children that run concurrently, then does the daily
        // check without waiting for them; an exception thrown in one child cancels the outer
        // coroutine and its siblings.
        GlobalScope.launch {
            launch {
                // LocationRequest and PopVdsRequest each go to HttpClientHelper.createClient in a
                // separate coroutine, so neither waits for the other.
                HttpClientHelper.createClient(LocationRequest)
            }
            launch {
                HttpClientHelper.createClient(PopVdsRequest)
            }
            launch {
                // The AppEvent for a new Session is serialised to JSON; if Gson throws, an empty
                // string is sent as the body instead.
                val event = try {
                    Gson().toJson(AppEvent(Session()))
                } catch (e: Exception) {
                    ""
                }
                // The JSON text is wrapped as an application/json request body for HostedRequest.
                HttpClientHelper.createClient(
                    HostedRequest(
                        event.toRequestBody(
                            "application/json".toMediaType()
                        )
                    )
                )
            }
            launch {
                // The "ad_info" string stored in MMKV takes priority; the built-in configuration
                // below is used only when it is null or empty.
                var fetchAdConfig = AppPrefs.prefs.decodeString("ad_info")
                // Built-in fallback when no ad configuration is stored
                if (fetchAdConfig.isNullOrEmpty()) {
                    // Fallback with five placements under "cav", each holding three "glanc"
                    // entries whose "init" values are 1, 2 and 3 in varying order.
                    fetchAdConfig = """
{
  "paging": 30,
  "trous": 3,
  "cav": {
    "ad_back_home": {
      "glanc": [
        {
          "colds": "admob",
          "init": 2,
          "ba": "interstitial",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 40,
          "res": 10
        },
        {
          "colds": "admob",
          "init": 1,
          "ba": "interstitial",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        },
        {
          "colds": "admob",
          "init": 3,
          "ba": "interstitial",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        }
      ]
    },
    "ad_home": {
      "glanc": [
        {
          "colds": "admob",
          "init": 1,
          "ba": "native",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        },
        {
          "colds": "admob",
          "init": 2,
          "ba": "native",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        },
        {
          "colds": "admob",
          "init": 3,
          "ba": "native",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        }
      ]
    },
    "ad_result": {
      "glanc": [
        {
          "colds": "admob",
          "init": 1,
          "ba": "native",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        },
        {
          "colds": "admob",
          "init": 2,
          "ba": "native",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        },
        {
          "colds": "admob",
          "init": 3,
          "ba": "native",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 40,
          "res": 10
        }
      ]
    },
    "ad_connect": {
      "glanc": [
        {
          "colds": "admob",
          "init": 1,
          "ba": "interstitial",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        },
        {
          "colds": "admob",
          "init": 2,
          "ba": "interstitial",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        },
        {
          "colds": "admob",
          "init": 3,
          "ba": "interstitial",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        }
      ]
    },
    "ad_start": {
      "glanc": [
        {
          "colds": "admob",
          "init": 1,
          "ba": "interstitial",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        },
        {
          "colds": "admob",
          "init": 3,
          "ba": "interstitial",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        },
        {
          "colds": "admob",
          "init": 2,
          "ba": "open",
          "laund": "ca-app-pub-0000000000000000/0000000000",
          "colle": 3000,
          "conje": 30,
          "res": 10
        }
      ]
    }
  }
}

"""
                }
                // Gson maps the chosen JSON onto AdBean, which becomes AdManager.currentAd for the
                // ad code; a stored string Gson cannot parse makes fromJson throw here.
                AdManager.currentAd = if (fetchAdConfig.isNullOrEmpty()) null else {
                    Gson().fromJson(fetchAdConfig, AdBean::class.java)
                }
            }
            // Reset the automatic check on the first open of each day
            val lastOpenDay = AppPrefs.prefs.decodeString("daily_open") ?: ""
            // Today's date as yyyy-MM-dd in the default locale; both the empty value of a first
            // run and a date from any earlier day differ from it.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis()))
            if (today != lastOpenDay) {
                // Only the first launch of a day resets the automatic check through
                // setAutoCheckVersion(false); later launches that day leave it as it is.
                AppPrefs.instance.setAutoCheckVersion(false)
            }
            // Today is stored on every launch, so only the first launch of each day sees a
            // mismatch.
            AppPrefs.prefs.encode("daily_open", today)
        }
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    /**
     * Counts the activity and cancels any pending stop job, so a return within three seconds shows
     * nothing extra; StartActivity is opened only if that delay has already passed.
     */
    override fun onActivityStarted(activity: Activity) {
        synchronized(activities) {
            startedCount++
            stopJob?.cancel()
            // Returning from background: show the start screen again
            if (shouldShowStart && activity !is StartActivity) {
                hotStart = true
                ActivityUtils.openActivity(activity, StartActivity::class.java) {
                    it.putExtra("hot_start", true)
                }
            }
            // Cleared even when the started activity is StartActivity itself, so the first start
            // after background always consumes the flag.
            shouldShowStart = false
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destroying any StartActivity ends the hot-start span; the activity is then dropped from
        // the tracked list under its lock.
        if (activity is StartActivity) {
            hotStart = false
        }
        synchronized(activities) {
            activities -= activity
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        synchronized(activities) {
            // Only the stop that brings the counter to zero schedules the job; during a switch
            // between two activities Android starts the new one before stopping the old, so the
            // counter stays above zero.
            if (--startedCount <= 0) {
                // After three seconds in background, close ad and start screens
                stopJob = GlobalScope.launch {
                    // Example: if the user comes back after 2 seconds, onActivityStarted cancels
                    // this job during the delay and nothing happens; after 5 seconds, it runs,
                    // sets shouldShowStart and closes the screens below.
                    delay(3 * 1000)
                    shouldShowStart = true
                    // The list is copied under the lock and the activities are finished outside
                    // it; StartActivity, the Google AdActivity and AudienceNetworkActivity are
                    // closed so the returning user does not land on them.
                    synchronized(activities) { ArrayList(activities) }.forEach { act ->
                        if (act is StartActivity || act is AdActivity|| act is AudienceNetworkActivity) {
                            act.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds each newly created activity; together with onActivityDestroyed this keeps the list
     * equal to the activities currently alive.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(activities) {
            activities += activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

}
