package com.selnoria.fastestspeed.constants.bean

/**
 * A server group and its servers.
 */
data class Datas(val outer: Outer, val inners: List<Inner>)
