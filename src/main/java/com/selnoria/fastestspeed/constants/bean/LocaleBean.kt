package com.selnoria.fastestspeed.constants.bean

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a single value under the key isoCode; no other fields are declared.
 */
data class LocaleBean(
  @b_2("isoCode") val code: String
)
