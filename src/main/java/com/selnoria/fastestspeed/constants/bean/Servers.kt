package com.selnoria.fastestspeed.constants.bean

/**
 * The backend's server groups; only the free ones are listed.
 */
data class Servers(private val free: List<Datas>?) {
  fun getFree() = free
}
