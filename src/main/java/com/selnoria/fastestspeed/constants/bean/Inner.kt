package com.selnoria.fastestspeed.constants.bean

import com.google.gson.annotations.SerializedName

/**
 * code, show and vip have no SerializedName key and stay mutable, unlike the annotated fields.
 */
data class Inner(
  @SerializedName("mi") val id: Int,
  @SerializedName("fa") val name: String,
  @SerializedName("do") val ips: List<String>,
  var code: String,
  var show: Boolean,
  var vip: Boolean,
)
