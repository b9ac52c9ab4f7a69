package com.selnoria.fastestspeed.constants.bean

/**
 * The server picked in the server list, with its group's name and code.
 */
data class SelectServer(val id: Int, val name: String, val code: String, val serversList: List<Ip>)
