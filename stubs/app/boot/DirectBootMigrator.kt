// Stand-in for shadowsocks core's utils.DirectBoot.flushTrafficStats (the core library is not published): saves the running profile to PrivateDatabase.
package app.boot

import app.env.AppEnv
import com.github.shadowsocks.database.PrivateDatabase

object DirectBootMigrator {
    fun run() {
        AppEnv.currentProfile?.profile?.let { PrivateDatabase.profileDao[it.id] = it }
    }
}
