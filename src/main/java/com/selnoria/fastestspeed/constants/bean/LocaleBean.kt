/*
 * Gson fills code from the isoCode key.
 */
package com.selnoria.fastestspeed.constants.bean

import com.google.gson.annotations.SerializedName

data class LocaleBean(
  @SerializedName("isoCode") val code: String
)
