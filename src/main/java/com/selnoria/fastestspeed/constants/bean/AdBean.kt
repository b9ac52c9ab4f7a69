package com.selnoria.fastestspeed.constants.bean

import com.google.gson.annotations.SerializedName

/**
 * Ad configuration: the show and click limits and, per placement, the ad units to try.
 */
data class AdBean(
  @SerializedName("paging") val mShow: Int, // show limit
  @SerializedName("trous") val mClick: Int, // click limit
  @SerializedName("cav") val contents: Contents?
) {
  data class Contents(
    @SerializedName("ad_start") val start: Placement?,
    @SerializedName("ad_home") val home: Placement?,
    @SerializedName("ad_back_home") val back: Placement?,
    @SerializedName("ad_result") val result: Placement?,
    @SerializedName("ad_connect") val connect: Placement?
  )

  data class Placement(@SerializedName("glanc") val details: List<AdDetail>?)
}
