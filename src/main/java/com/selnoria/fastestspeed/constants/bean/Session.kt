package com.selnoria.fastestspeed.constants.bean

/**
 * The app-start event.
 */
data class Session(val name: String = "session", val time: Long = System.currentTimeMillis()) : Event
