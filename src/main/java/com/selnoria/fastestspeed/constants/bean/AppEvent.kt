package com.selnoria.fastestspeed.constants.bean

/**
 * An event reported to the backend with the device it happened on.
 */
data class AppEvent(val event: Event, val device: DeviceParams = DeviceParams())
