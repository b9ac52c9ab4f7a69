/*
 * Gson fills name and code from the jmeno and kod keys.
 */
package com.selnoria.fastestspeed.constants.bean

import com.google.gson.annotations.SerializedName

data class Outer(
  @SerializedName("jmeno") val name: String,
  @SerializedName("kod") val code: String
)
