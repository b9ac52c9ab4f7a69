package com.selnoria.fastestspeed.constants.bean

import com.google.gson.annotations.SerializedName as b_2

/**
 * Read-only name and code; unlike OuterServer it carries no display state.
 */
data class Outer(
  @b_2("jmeno") val name: String,
  @b_2("kod") val code: String
)
