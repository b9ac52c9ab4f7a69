// Stand-in for shadowsocks core's database.PrivateDatabase (the core library is not published): profiles kept by id in memory.
package com.github.shadowsocks.database

object PrivateDatabase {
    val profileDao = ProfileDao()

    class ProfileDao {
        private val profiles = HashMap<Long, Profile>()

        operator fun get(id: Long): Profile? = synchronized(profiles) { profiles[id] }

        operator fun set(id: Long, profile: Profile) = synchronized(profiles) { profiles[id] = profile }
    }
}
