// Stand-in for shadowsocks core's utils.DirectBoot (the core library is not published): saves the running profile to PrivateDatabase.
package com.github.shadowsocks.utils

import com.github.shadowsocks.Core
import com.github.shadowsocks.database.PrivateDatabase

object DirectBoot {
    fun flushTrafficStats() {
        Core.currentProfile?.profile?.let { PrivateDatabase.profileDao[it.id] = it }
    }
}
