package com.selnoria.fastestspeed.constants.bean

import com.google.gson.annotations.SerializedName

/**
 * One ad unit of a placement; a higher priority is tried first.
 */
data class AdDetail(
  @SerializedName("ba") val format: String, // interstitial, open or native
  @SerializedName("colle") val cache: Int, // seconds a loaded ad stays valid
  @SerializedName("laund") val id: String, // ad unit id
  @SerializedName("init") val priority: Int
)
