// Stand-in for shadowsocks core's Core (the core library is not published): the app's context, its system services and the VPN service's start and stop.
package com.github.shadowsocks

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.os.Build
import android.os.UserManager
import com.github.shadowsocks.bg.VpnService
import com.github.shadowsocks.database.ProfileManager
import timber.log.Timber
import kotlin.reflect.KClass

object Core {
    lateinit var appContext: Application
    val context: Context get() = appContext
    lateinit var router: MainRouter
    var currentProfile: ProfileManager.ProfileWithFallback? = null

    val deviceStorage: Context by lazy {
        if (Build.VERSION.SDK_INT >= 24) appContext.createDeviceProtectedStorageContext() else appContext
    }
    val userManager get() = appContext.getSystemService(Context.USER_SERVICE) as UserManager
    val notificationManager get() = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val packageInfo: PackageInfo get() = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
    val resources: Resources get() = appContext.resources

    fun start() = VpnService.start()

    fun stop() = VpnService.stop()
}

/** The app's main activity, given to the core at start (Core.init's configure class). */
class MainRouter(val activity: KClass<out Activity>)

class AppLogTree : Timber.DebugTree()
