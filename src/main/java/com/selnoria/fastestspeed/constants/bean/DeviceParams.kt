/*
 * Models device details as a data class whose defaults read the OS release, country, model, stored
 * Android id and advertising id each time an instance is created.
 */
package com.selnoria.fastestspeed.constants.bean

import android.os.Build
import com.selnoria.fastestspeed.GApp
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.vpn.ui.AppPrefs
import java.util.Locale

data class DeviceParams(
  val build: String = "Build/${Build.VERSION.RELEASE}",
  val os: String = "android",
  val locale: String = Locale.getDefault().country,
  val osVer: String = Build.VERSION.RELEASE,
  val model: String = Build.MODEL,
  val dev: String = AppPrefs.instance.getAndroidId(),
  val lat: Int = 0,
  // Cached advertising id, fetched once and stored under "google_id"
  val nativeId: String = AppPrefs.instance.run {
    var id = prefs.getString("google_id") ?: ""
    /**
     * An empty stored id, including one saved after a failed lookup, makes the next construction
     * try the lookup again.
     */
    if (id.isNullOrEmpty()) {
      val app = GApp.instance
      id = try {
        AdvertisingIdClient.getAdvertisingIdInfo(app).id ?: ""
      } catch (e: Exception) {
        ""
      }
      prefs.putString("google_id", id)
    }
    id
  }
)
