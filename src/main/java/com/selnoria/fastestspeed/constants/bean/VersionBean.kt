package com.selnoria.fastestspeed.constants.bean

/**
 * The backend's answer to a version check: updated when the asked version is the latest; type 3
 * forces the update.
 */
data class VersionBean(val updated: Boolean, val type: Int, val title: String, val content: String)
