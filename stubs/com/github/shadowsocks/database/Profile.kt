// Stand-in for shadowsocks core's database.Profile (the core library is not published): one server's connection settings.
package com.github.shadowsocks.database

class Profile(
    var name: String?,
    var host: String,
    var remotePort: Int,
    var method: String,
    var password: String,
    var udpFallback: Long? = null,
    var id: Long = 0,
)
