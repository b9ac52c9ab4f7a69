/*
 * Gson fills city, country, password, method and port from short keys, and ip from its own name.
 */
package com.selnoria.fastestspeed.constants.bean

import com.google.gson.annotations.SerializedName

/**
 * ping is a var, so it can be updated after parsing.
 */
data class Ip(
  @SerializedName("mesto") val city: String, // 城市
  @SerializedName("zeme") val country: String, // 国家
  @SerializedName("heslo") val pwd: String,
  @SerializedName("m") val method: String, // method
  @SerializedName("p") val port: Int, // port
  val ip: String, // ip
  var ping: Float
)
