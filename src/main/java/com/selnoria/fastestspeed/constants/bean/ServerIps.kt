/*
 * The server IPs the backend returns; ips may be null.
 */
package com.selnoria.fastestspeed.constants.bean

data class ServerIps(val ips: List<Ip>?)
