package com.selnoria.fastestspeed.constants.bean

import com.google.gson.annotations.SerializedName as b_2

/**
 * code, show and vip have no b_2 key and stay mutable, unlike the annotated fields.
 */
data class Inner(
  @b_2("mi") val id: Int,
  @b_2("fa") val name: String,
  @b_2("do") val ips: List<String>,
  var code: String,
  var show: Boolean,
  var vip: Boolean,
)
