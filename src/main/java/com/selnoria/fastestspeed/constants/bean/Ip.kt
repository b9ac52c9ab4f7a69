package com.selnoria.fastestspeed.constants.bean

import com.google.gson.annotations.SerializedName as b_2

/**
 * ping is the only var, so it can be updated in place after construction.
 */
data class Ip(
  @b_2("mesto") val city: String, // 城市
  @b_2("zeme") val country: String, // 国家
  @b_2("heslo") val pwd: String,
  @b_2("m") val method: String, // method
  @b_2("p") val port: Int, // port
  val ip: String, // ip
  var ping: Float
)
