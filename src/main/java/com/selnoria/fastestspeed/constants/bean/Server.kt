package com.selnoria.fastestspeed.constants.bean

/**
 * A row of the server list: a group or one of its servers.
 */
interface Server { var name: String; var code: String; var resId: Int }
